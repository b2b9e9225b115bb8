/*
 * Runs one calendar search for the activity. After an optional 250 ms wait, it shows the spinner
 * unless results are already visible. It then searches with the cached items on a background
 * dispatcher, keeps the merged cache, splits the hits into upcoming and past, and shows them.
 * SearchLoadCoroutine wraps the same work as a suspend block over a CoroutineScope.
 */
package unnamed

import com.quaridor.calendar.home.CalendarSearchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun searchLoadCoroutine(debounced: Boolean, activity: CalendarSearchActivity, query: String) {
            // The wait is cancellable, so a search cancelled within 250 ms stops before touching
            // the UI.
            if (!debounced) kotlinx.coroutines.delay(250L)
            if (activity.binding.resultsView.visibility != android.view.View.VISIBLE) {
                activity.binding.emptyContainer.visibility = android.view.View.GONE
                activity.binding.resultsView.visibility = android.view.View.GONE
                activity.binding.progress.visibility = android.view.View.VISIBLE
            }
            val today = CalendarDates.today()
            val cached = activity.cachedItems
            val (all, merged) = withContext(Dispatchers.Default) {
                activity.searchEvents(cached, today, query)
            }
            activity.cachedItems = merged
            val now = System.currentTimeMillis()
            val todayStartMs = CalendarDates.calendarFor(today).timeInMillis
            val upcoming = ArrayList<CalendarEvent>()
            val past = ArrayList<CalendarEvent>()
            for (e in all) {
                // An all-day event compares its end with the start of today, and any other event
                // compares with the current time.
                val endMs = if (e.allDay) todayStartMs else now
                if (e.endMillis > endMs) upcoming.add(e) else past.add(e)
            }
            activity.upcomingEvents = upcoming
            activity.pastEvents = past.toList()
            if (!activity.tabChosen) {
                // Unless a tab was chosen, the past tab is shown only when there are no upcoming
                // hits but some past ones.
                activity.showPast = activity.upcomingEvents.isEmpty() && activity.pastEvents.isNotEmpty()
            }
            activity.binding.progress.visibility = android.view.View.GONE
            activity.showResults(query)
            // Clearing the flag logs the event once per refresh, with "empty" or "ok" and the hit
            // count.
            if (activity.refreshPending) {
                activity.refreshPending = false
                AppPrefs.logEvent(activity, "calendar_search",
                    null, if (all.isEmpty()) "empty" else "ok", all.size)
            }
}

/** The search as a coroutine block (what CalendarSearchActivity launches and cancels). */
class SearchLoadCoroutine(
    private val debounced: Boolean,
    private val activity: CalendarSearchActivity,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        searchLoadCoroutine(debounced, activity, query)
    }
}
