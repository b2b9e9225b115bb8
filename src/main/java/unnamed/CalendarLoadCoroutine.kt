/*
 * Queries events and per-day data for the 60 days from start and returns both together in a Pair2.
 */
package unnamed

import com.quaridor.calendar.home.CalendarHomeActivity

fun CalendarLoadCoroutine(activity: CalendarHomeActivity, start: Int): Pair2<List<*>, ArrayList<*>> {
    val list = CalendarDates.queryEvents(activity.applicationContext, start, start + 60)
    val list1 = CalendarDates.queryDays(activity.applicationContext, start, 60)
    return Pair2(list, list1)
}

