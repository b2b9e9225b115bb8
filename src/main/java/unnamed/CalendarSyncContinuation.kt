/*
 * Calendar helpers: they update and schedule an event's reminders, run a block on a new
 * MutablePrefs built from another one, suspend while a splash ad loads, and forward a value to an
 * EventWorker.
 */
package unnamed

import com.quaridor.calendar.home.CalendarHomeActivity
import java.util.TimeZone
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun syncEvent(activity: CalendarHomeActivity, event: CalendarEvent, mode: Int) {
    val context = activity.applicationContext
    val endMs = event.endMs
    val startMs = event.startMs
    ArgumentChecks.updateReminder(context, event.id, event.reminderInfo, mode)
    val tz = TimeZone.getDefault()
    // All-day events are shifted by the local zone offset
    val adjustedStart = if (event.isAllDay) startMs + tz.getOffset(startMs) else startMs
    val adjustedEnd = if (event.isAllDay) endMs + tz.getOffset(endMs) else endMs
    val ctx2 = activity.applicationContext
    DiffUtilHelper.scheduleEvent(ctx2, event.id, adjustedStart, adjustedEnd, mode)
}

internal suspend fun wrapWithSuspend(c: MutablePrefs, block: suspend (MutablePrefs) -> Unit): MutablePrefs {
    // The block gets the new MutablePrefs built from c's map, and that same object is returned.
    val copy = MutablePrefs(MapUtils.toMutable(c.toMap()), false)
    block(copy)
    return copy
}

internal suspend fun SplashAdController.awaitSplash(flag: RefBoolean) {
    // Both listeners get the same cont, and the caller stays suspended until it is resumed.
    suspendCancellableCoroutine<Unit> { cont ->
        Log2.load(
            context,
            SplashFlagListener(flag, cont),
            SplashResultListener(this, cont)
        )
    }
}

internal suspend fun EventWorker.handleEvent(value: String) {
    EventWorker.process(this, value)
}
