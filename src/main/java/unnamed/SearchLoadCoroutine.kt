package unnamed

import com.quaridor.calendar.home.CalendarSearchActivity
import kotlinx.coroutines.withContext

suspend fun searchLoadCoroutine(debounced: Boolean, activity: CalendarSearchActivity, query: String) {
            // Without prior debouncing, wait 250 ms before loading.
            if (!debounced) kotlinx.coroutines.delay(250L)
            // Results already on screen stay visible during the reload, and only the first load
            // shows the loading view.
            if (activity.binding.resultsView.visibility != android.view.View.VISIBLE) {
                activity.binding.emptyView.visibility = android.view.View.GONE
                activity.binding.contentView.visibility = android.view.View.GONE
                activity.binding.loadingView.visibility = android.view.View.VISIBLE
            }
            val today = CalendarQueryHelper.today()
            val cached = activity.cachedItems
            val (all, merged) = withContext(DefaultDispatcher) {
                CalendarSearchCoroutine(activity, cached, today, query)
            }
            activity.cachedItems = merged
            val now = System.currentTimeMillis()
            val todayStartMs = CalendarQueryHelper.calendarFor(today).timeInMillis
            val upcoming = ArrayList<CalendarEvent>()
            val past = ArrayList<CalendarEvent>()
            for (e in all) {
                // All-day events are compared with the start of today, and timed events with the
                // current moment.
                val endMs = if (e.allDay) todayStartMs else now
                if (e.endTime > endMs) upcoming.add(e) else past.add(e)
            }
            activity.upcomingEvents = upcoming
            activity.pastEvents = past.toList()
            // Unless the user picked a tab, open the past tab only when there are past results but
            // no upcoming ones.
            if (!activity.tabChosen) {
                activity.showPast = activity.upcomingEvents.isEmpty() && activity.pastEvents.isNotEmpty()
            }
            activity.binding.loadingView.visibility = android.view.View.GONE
            activity.showResults(query)
            // Tracked once per pending refresh, and the flag is cleared first.
            if (activity.refreshPending) {
                activity.refreshPending = false
                AppPrefs.trackEvent(activity, "calendar_search",
                    result = if (all.isEmpty()) "empty" else "ok", countResults = all.size)
            }
}
