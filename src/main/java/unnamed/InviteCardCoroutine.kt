package unnamed

import android.content.Context
import com.quaridor.calendar.ics.InviteCardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun <T> FlowProvider<T>.runFlow(input: T): FlowResult {
    val result = runCatching { collect(input) }

    // A failure is reported as an error result carrying the thrown exception.
    return FlowResult(if (result.isFailure) ErrorResult(result.exceptionOrNull()) else Unit)
}

internal suspend fun InviteCardView.loadInviteCard(event: CalendarEvent, context: Context) {
    // Details load on the IO dispatcher. The view is updated only after this returns to the
    // caller's context.
    val (attendee, conflicting) = withContext(Dispatchers.IO) {
        loadInviteDetails(event, context)
    }
    this.attendee = attendee
    bindEvent(event, conflicting)
}
