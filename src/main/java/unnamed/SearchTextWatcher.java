/*
 * Keeps a calendar search activity's query in step with an edit field. After each change, the text
 * (null counts as empty) is compared with the stored query, and only a real change stores the
 * text, clears tabChosen and calls search(false).
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.quaridor.calendar.home.CalendarSearchActivity;

public final class SearchTextWatcher implements TextWatcher {
  public final CalendarSearchActivity activity;

  public SearchTextWatcher(CalendarSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    String str = null;
    if (editable != null)
      str = editable.toString();
    if (str == null)
      str = "";
    String str1 = this.activity.query;
    // When the text equals the stored query, no search runs, so edits that leave the text
    // unchanged start no new search.
    if (!str.equals(str1)) {
      CalendarSearchActivity calendarSearchActivity = this.activity;
      calendarSearchActivity.query = str;
      calendarSearchActivity.tabChosen = false;
      calendarSearchActivity.search(false);
    }
  }
}
