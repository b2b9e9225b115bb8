package unnamed

import com.quaridor.calendar.home.CalendarHomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Applies the change on the IO dispatcher, then refreshes the calendar screen. */
internal class CalendarRefreshCoroutine(
    private val activity: CalendarHomeActivity,
    private val oldValue: CalendarEvent,
    private val newValue: Int,
) {

    suspend fun invoke(scope: CoroutineScope) {
        // The change is applied off the main thread, and refreshCalendar runs only after it
        // completes, back in the caller's context.
        withContext(Dispatchers.IO) {
            activity.applyCalendarChange(oldValue, newValue)
        }
        activity.refreshCalendar()
    }
}
