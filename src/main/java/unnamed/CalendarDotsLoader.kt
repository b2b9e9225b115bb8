/*
 * Queries calendar events for a day range on the IO dispatcher and turns them into coloured dots
 * per day on a month grid. LoadDotsBlock runs that same load as a suspend block.
 */
package unnamed

import com.quaridor.calendar.home.CalendarHomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCalendarDots(grid: MonthGridView, start: Int, end: Int, act: CalendarHomeActivity) {
    val event2 = withContext(Dispatchers.IO) {
        CalendarEventQuery(act, start, end).query()
    }
    // If the grid moved to another range during the query, the result is dropped so stale dots
    // never overwrite newer ones.
    if (grid.firstDayOffset != start) return
    val dots = HashMap<Int, MutableList<Int>>()
    for (e in event2) {
        // Each event is clipped to the range. For example, days 3..10 with range 5..8 gives 5..8,
        // and an event wholly outside the range gives s > en and is skipped.
        val s = maxOf(e.startDay, start)
        val en = minOf(e.endDay, end)
        if (s > en) continue
        for (day in s..en) {
            val list = dots.getOrPut(day) { mutableListOf() }
            if (!list.contains(e.color)) {
                if (list.size < 3) list.add(e.color)
            }
        }
    }
    grid.setDots(dots)
}

/** The month grid's dot load as a coroutine block (what CalendarMonthAdapter launches). */
class LoadDotsBlock(
    private val grid: MonthGridView,
    private val start: Int,
    private val end: Int,
    private val act: CalendarHomeActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadCalendarDots(grid, start, end, act)
    }
}
