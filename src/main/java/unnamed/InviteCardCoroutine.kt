package unnamed

import android.content.Context
import com.quaridor.calendar.ics.InviteCardView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext


internal suspend fun InviteCardView.loadInviteCard(event: InviteEvent, context: Context) {
    // Details load on the IO dispatcher. The view is updated only after this returns to the
    // caller's context.
    val (attendee, conflicting) = withContext(Dispatchers.IO) {
        loadInviteDetails(event, context)
    }
    this.attendee = attendee
    InviteCardView.bindEvent(this, event, conflicting)
}

/** The card's details load as a coroutine block (what InviteCardView.refreshConflicts launches). */
class InviteCardCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val event: InviteEvent,
    private val context: Context,
    private val card: InviteCardView,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        card.loadInviteCard(event, context)
    }
}

/**
 * Shows a mail's invitation on its card (what the mail detail launches): the calendar, event and
 * mail it came in, the account answering, then the device calendar's copy and clashes. A new
 * invitation fades in.
 */
class InviteCardLoadBlock(
    private val card: InviteCardView,
    private val invite: IcsInvite,
    private val animate: Boolean,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        card.request = invite.calendar
        card.event = invite.event
        card.mail = invite.mail
        card.accountEmail = com.obmevik.emailavn.data.local.AccountRepository.getCurrentEmail()
        card.loadInviteCard(invite.event, context)
        if (animate) {
            card.alpha = 0f
            card.animate().alpha(1f).setDuration(200).start()
        }
    }
}
