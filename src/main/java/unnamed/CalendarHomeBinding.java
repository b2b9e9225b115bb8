package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.emailonline.officemail.amoemail.R;
import com.quaridor.calendar.home.TimelineView;

/** Views of activity_calendar_home: the month pager with the day's list, the week timeline and the agenda. */
public final class CalendarHomeBinding {
    public final FrameLayout rootView;
    public final ImageButton btnBack;
    public final TextView tvTitle;
    public final TextView btnToday;
    public final ImageButton btnSearch;
    public final ImageButton btnMore;
    public final TextView tabMonth;
    public final TextView tabWeek;
    public final TextView tabAgenda;
    public final LinearLayout monthContainer;
    public final LinearLayout weekdayHeader;
    public final ViewPager2 monthPager;
    public final TextView tvDate;
    public final TextView tvSubtitle;
    public final TextView tvNowCount;
    public final RecyclerView rvDayEvents;
    public final LinearLayout weekContainer;
    public final LinearLayout weekStrip;
    public final LinearLayout eventStrip;
    public final LinearLayout eventStripContainer;
    public final NestedScrollView scrollView;
    public final TimelineView timeline;
    public final RecyclerView rvAgenda;
    public final ImageButton btnAdd;

    private CalendarHomeBinding(FrameLayout root) {
        rootView = root;
        btnBack = root.findViewById(R.id.btn_back);
        tvTitle = root.findViewById(R.id.tv_title);
        btnToday = root.findViewById(R.id.btn_today);
        btnSearch = root.findViewById(R.id.btn_search);
        btnMore = root.findViewById(R.id.btn_more);
        tabMonth = root.findViewById(R.id.tab_month);
        tabWeek = root.findViewById(R.id.tab_week);
        tabAgenda = root.findViewById(R.id.tab_agenda);
        monthContainer = root.findViewById(R.id.month_container);
        weekdayHeader = root.findViewById(R.id.weekday_header);
        monthPager = root.findViewById(R.id.month_pager);
        tvDate = root.findViewById(R.id.tv_date);
        tvSubtitle = root.findViewById(R.id.tv_subtitle);
        tvNowCount = root.findViewById(R.id.tv_now_count);
        rvDayEvents = root.findViewById(R.id.rv_day_events);
        weekContainer = root.findViewById(R.id.week_container);
        weekStrip = root.findViewById(R.id.week_strip);
        eventStrip = root.findViewById(R.id.event_strip);
        eventStripContainer = root.findViewById(R.id.event_strip_container);
        scrollView = root.findViewById(R.id.scroll_view);
        timeline = root.findViewById(R.id.timeline);
        rvAgenda = root.findViewById(R.id.rv_agenda);
        btnAdd = root.findViewById(R.id.btn_add);
    }

    public static CalendarHomeBinding inflate(LayoutInflater inflater) {
        return new CalendarHomeBinding((FrameLayout) inflater.inflate(R.layout.activity_calendar_home, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
