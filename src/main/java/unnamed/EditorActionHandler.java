package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.quaridor.calendar.home.CalendarSearchActivity;

/** The search key of the calendar search field: searches now (the search counts for analytics) and closes the keyboard. */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final CalendarSearchActivity activity;
    public final int flags;

    public EditorActionHandler(CalendarSearchActivity activity, int flags) {
        this.activity = activity;
        this.flags = flags;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        activity.refreshPending = true;
        activity.hideKeyboard();
        activity.search(true);
        return true;
    }
}
