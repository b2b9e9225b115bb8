package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.calendar.home.CalendarSearchActivity;

/** Closes the keyboard when the search results are dragged. */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final CalendarSearchActivity activity;

    public ScrollListener(CalendarSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.hideKeyboard();
        }
    }
}
