package unnamed;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/** Views of activity_calendar_search (CalendarSearchActivity looks them up). */
public final class ActivityCalendarSearchBinding {
    public final LinearLayout rootView;
    public final ImageButton backButton;
    public final ImageButton clearButton;
    public final TextView clearHistoryButton;
    public final MaterialButton createButton;
    public final LinearLayout emptyContainer;
    public final EditText queryInput;
    public final ProgressBar progress;
    public final NestedScrollView recentContainer;
    public final LinearLayout recentHeader;
    public final LinearLayout recentList;
    public final RecyclerView resultsView;
    public final TextView pastSegment;
    public final TextView upcomingSegment;
    public final LinearLayout segmented;
    public final TextView emptyTitle;

    public ActivityCalendarSearchBinding(LinearLayout rootView, ImageButton backButton, ImageButton clearButton,
                                         TextView clearHistoryButton, MaterialButton createButton, LinearLayout emptyContainer,
                                         EditText queryInput, ProgressBar progress, NestedScrollView recentContainer,
                                         LinearLayout recentHeader, LinearLayout recentList, RecyclerView resultsView,
                                         TextView pastSegment, TextView upcomingSegment, LinearLayout segmented, TextView emptyTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.clearHistoryButton = clearHistoryButton;
        this.createButton = createButton;
        this.emptyContainer = emptyContainer;
        this.queryInput = queryInput;
        this.progress = progress;
        this.recentContainer = recentContainer;
        this.recentHeader = recentHeader;
        this.recentList = recentList;
        this.resultsView = resultsView;
        this.pastSegment = pastSegment;
        this.upcomingSegment = upcomingSegment;
        this.segmented = segmented;
        this.emptyTitle = emptyTitle;
    }
}
