package unnamed

import com.obmevik.emailavn.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The main screen's count of today's calendar events, for the drawer's calendar row and the toolbar's dot. */
object CalendarTodayCount {
    @JvmStatic
    fun task(activity: MainActivity, day: Int): suspend CoroutineScope.() -> Unit = {
        val today = CalendarDates.today()
        val count = withContext(Dispatchers.IO) { CalendarDates.queryEvents(activity, today, today).size }
        activity.getNavigationView().setCalendarTodayCount(count)
        activity.getMainToolbar().setCalendarDay(day, count > 0)
    }
}
