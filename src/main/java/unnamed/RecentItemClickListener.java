package unnamed;

import android.view.View;

import com.quaridor.calendar.home.CalendarSearchActivity;

/** A recent search tapped: searched again (counted), with the keyboard closed. */
public final class RecentItemClickListener implements View.OnClickListener {
    public final int kind;
    public final CalendarSearchActivity activity;
    public final String query;

    public RecentItemClickListener(int kind, CalendarSearchActivity activity, String query) {
        this.kind = kind;
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onClick(View view) {
        activity.refreshPending = true;
        CalendarSearchActivity.setQueryText(activity, query);
        activity.hideKeyboard();
    }
}
