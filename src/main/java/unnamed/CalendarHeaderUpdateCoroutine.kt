/*
 * Loads one day's events off the main thread and then fills the activity's day header from them.
 * This only happens if that day is still the selected one when loading ends. The header gets a
 * date line, a subtitle and a count of events in progress, and the event adapter gets the same
 * list. The subtitle joins an optional lunar date and holiday with the event count. Nothing runs
 * on the activity until after the selection check, so a stale load leaves no trace.
 */
package unnamed

import android.text.format.DateUtils
import android.view.View
import com.quaridor.calendar.home.CalendarHomeActivity
import com.emailonline.officemail.amoemail.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Locale

suspend fun CalendarHeaderUpdateCoroutine(
    day: Int,
    activity: CalendarHomeActivity,
) {
    val events = withContext(Dispatchers.IO) { activity.loadEventsForDay(day) }
    // The selection may have changed while loading; without this return, a slower older load could
    // overwrite the header of the newer day.
    if (day != activity.selectedDay) return

    activity.dayEvents = events
    val cal = CalendarDates.calendarForDay(day)
    val todayDay = CalendarDates.todayIndex()

    // Noon of the given day
    var rawDate = DateUtils.formatDateTime(
        activity, cal.timeInMillis + 43_200_000,
        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY,
    )

    val binding = activity.binding
    // With todayDay 100, day 100 gets the today prefix and 101 the tomorrow prefix. Any other day
    // shows the bare formatted date with its first letter capitalised.
    binding.tvDate.text = when (day) {
        todayDay -> activity.getString(R.string.cal_today_prefix, rawDate)
        todayDay + 1 -> activity.getString(R.string.cal_tomorrow_prefix, rawDate)
        else -> rawDate.replaceFirstChar { c -> c.titlecase(Locale.getDefault()) }
    }

    val count = events.size
    // The count is passed twice: once to pick the plural form and once as the format argument.
    val countStr = activity.resources.getQuantityString(R.plurals.cal_events_count, count, count)

    val lunarStr = if (LunarCalendarUtil.isLunarEnabled(activity)) {
        // Calendar.MONTH is zero-based, hence the plus one here and for the holiday lookup.
        val lunarDate = LunarConverter.solarToLunar(
            cal.get(Calendar.DAY_OF_MONTH),
            cal.get(Calendar.MONTH) + 1,
            cal.get(Calendar.YEAR),
        )
        val holiday = HolidayTable.getHoliday(
            cal.get(Calendar.DAY_OF_MONTH),
            cal.get(Calendar.MONTH) + 1,
            cal.get(Calendar.YEAR),
            lunarDate,
        )
        val core = activity.getString(R.string.cal_lunar_date, lunarDate.day, lunarDate.month)
        val holidayPart = holiday?.let {
            " \u00b7 " + activity.getString(it.titleResId)
        }.orEmpty()
        "$core$holidayPart \u00b7 "
    } else ""

    // With no events the trailing separator is stripped, leaving just the lunar text, or an empty
    // string when lunar is off; the next line then hides the view.
    binding.tvSubtitle.text = if (events.isEmpty()) lunarStr.removeSuffix(" \u00b7 ")
    else lunarStr + countStr
    binding.tvSubtitle.visibility = if (binding.tvSubtitle.text.isEmpty()) View.GONE else View.VISIBLE

    val now = System.currentTimeMillis()
    // An event counts as in progress when start is at or before now and end is strictly after now;
    // all-day events never count.
    val nowCount = events.count { !it.allDay && it.startMillis <= now && it.endMillis > now }
    binding.tvNowCount.visibility = if (nowCount > 0) View.VISIBLE else View.GONE
    binding.tvNowCount.text = activity.getString(R.string.cal_now_count, nowCount)
    activity.eventAdapter.events = events
    activity.eventAdapter.notifyDataSetChanged()
}
