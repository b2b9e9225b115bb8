/*
 * Feeds a RecyclerView with one MonthGridView page per month. Binding turns the position into a
 * year and month, then rewinds to the first day of the grid's opening week. It fills the view's 42
 * per-cell arrays with month and day number, and with a lunar label and holiday when lunar display
 * is enabled. It then clears the view's dots and launches LoadDotsBlock on the activity's
 * lifecycle scope to load them for that day-index range. Day clicks go to the activity's showDate.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.calendar.home.CalendarHomeActivity;

import java.util.Calendar;
import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarMonthAdapter extends RecyclerView.Adapter {
    public final CalendarHomeActivity activity;

    public CalendarMonthAdapter(CalendarHomeActivity calendarHomeActivity) {
        super();
        this.activity = calendarHomeActivity;
    }

    // One page per month, counted from January 1970.
    @Override
    public final int getItemCount() {
        // 1560 months is 130 years, so positions 0 through 1559 cover January 1970 to December
        // 2099.
        return 1560;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MonthViewHolder holder = (MonthViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        int stable = CalendarHomeActivity.stable;
        Calendar instance = Calendar.getInstance();
        instance.clear();
        instance.set(1970, 0, 1);
        // Field 2 is Calendar.MONTH, so position 13 lands on February 1971; year and month are
        // read back from fields 1 and 2, with the month zero-based.
        instance.add(2, position);
        MonthGridView monthGridView = holder.monthView;
        int year = instance.get(1);
        int month = instance.get(2);
        CalendarHomeActivity calendarHomeActivity = this.activity;
        // This value is subtracted from Calendar field 7 below, so it must use the same 1-to-7
        // day-of-week numbering.
        int firstDay = ((Number) calendarHomeActivity.firstDayOfWeek.getValue()).intValue();
        DayEvent[] events = monthGridView.cellEvents;
        String[] labels = monthGridView.cellLunar;
        int[] dayNumbers = monthGridView.cellDayNums;
        int[] months = monthGridView.cellDays;
        monthGridView.displayedMonth = month;
        monthGridView.firstDayOfWeek = firstDay;
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, month, 1);
        // Step back to the first day of the week that contains the 1st.
        day.add(5, -((((day.get(7) - firstDay) + 7) % 7)));
        // Noon avoids day shifts around DST changes.
        monthGridView.firstDayOffset = CalendarDates.toDayIndex(day.getTimeInMillis() + 43200000L);
        Context context = monthGridView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        boolean lunarEnabled = LunarCalendarUtil.isLunarEnabled(context);
        // 42 cells are six weeks of seven days, enough for any month that starts on the grid's
        // first weekday; the arrays belong to the view and are overwritten in place on every bind.
        for (int cell = 0; cell < 42; cell++) {
            months[cell] = day.get(2);
            int dayOfMonth = day.get(5);
            dayNumbers[cell] = dayOfMonth;
            if (lunarEnabled) {
                // The converter takes day, one-based month, then year, hence months[cell] + 1.
                LunarDate lunarDate = LunarConverter.solarToLunar(dayOfMonth, months[cell] + 1, day.get(1));
                int lunarDay = lunarDate.day;
                // The first day of a lunar month is labelled with its month number and flagged
                // important; other days show just the lunar day number.
                if (lunarDay == 1) {
                    String str = "1/" + lunarDate.month + (lunarDate.leap ? "" : "");
                    labels[cell] = str;
                } else {
                    labels[cell] = String.valueOf(lunarDay);
                }
                monthGridView.cellLunarImportant[cell] = lunarDay == 1;
                events[cell] = HolidayTable.getHoliday(dayNumbers[cell], months[cell] + 1, day.get(1), lunarDate);
            } else {
                // Both arrays must be cleared because a recycled view still holds the previous
                // month's labels and holidays.
                labels[cell] = null;
                events[cell] = null;
            }
            // Field 5 is Calendar.DAY_OF_MONTH; adding one rolls over month and year ends, so
            // cells past the month's last day get the next month's dates.
            day.add(5, 1);
        }
        monthGridView.setContentDescription(null);
        monthGridView.invalidate();
        monthGridView.setSelectedDay(calendarHomeActivity.selectedDay);
        monthGridView.setOnDayClick(calendarHomeActivity::showDate);
        // Dots are emptied first so a recycled view does not show the previous month's dots while
        // the new ones load.
        monthGridView.setDots(Collections.emptyMap());
        int firstCell = monthGridView.firstDayOffset;
        // The range firstCell to firstCell + 41 spans the same 42 day indexes shown in the grid.
        Logger.launch(LifecycleOwnerKt.getLifecycleScope(calendarHomeActivity), null, null,
                new LoadDotsBlock(monthGridView, firstCell, firstCell + 41, calendarHomeActivity, null), 3);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        MonthGridView monthGridView = new MonthGridView(context);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both dimensions, so each month page fills
        // the RecyclerView.
        monthGridView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new MonthViewHolder(monthGridView);
    }

}
