package unnamed

import com.quaridor.calendar.home.CalendarHomeActivity
import com.obmevik.emailavn.ui.push.PushLinkActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

suspend fun RunScopedWorkCoroutine(worker: ScopedWorker) {
    coroutineScope { worker.start(this) }
}

fun CalendarLoadCoroutine(activity: CalendarHomeActivity, start: Int): Pair2<List<*>, ArrayList<*>> {
    // Events take an end day of start + 60, days take a count of 60.
    val list = CalendarDates.queryEvents(activity.applicationContext, start, start + 60)
    val list1 = CalendarDates.queryDays(activity.applicationContext, start, 60)
    return Pair2(list, list1)
}

suspend fun SyncChangesCoroutine(host: ChangeTrackerHost) {
    host.tracker.sync()
}

suspend fun FinishLinkAfterDelayCoroutine(fragment: LinkWaitFragment) {
    // Finishes after 1.5 seconds, and only if the fragment still has a LinkResultHost activity.
    delay(1500L)
    val host = fragment.activity as? LinkResultHost
    if (host != null) {
        (host as PushLinkActivity).finishLink(-1, "linked")
    }
}
