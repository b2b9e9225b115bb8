package unnamed;

import android.view.View;

import com.quaridor.calendar.home.CalendarSearchActivity;

/** A recent search's fill arrow: puts it in the field to go on typing. */
public final class RecentFillClickListener implements View.OnClickListener {
    public final CalendarSearchActivity activity;
    public final String query;

    public RecentFillClickListener(CalendarSearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onClick(View view) {
        CalendarSearchActivity.setQueryText(activity, query + " ");
        activity.focusQueryInput();
    }
}
