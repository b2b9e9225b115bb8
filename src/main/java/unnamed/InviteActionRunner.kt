package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.widget.Toast
import com.quaridor.calendar.ImportActivity
import com.quaridor.calendar.ics.InviteCardView
import com.emailonline.officemail.amoemail.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object InviteActionRunner {
    /**
     * Writes the event to the device calendar off the main thread. When no `Uri` comes back, it
     * opens the import screen instead.
     */
    suspend fun addInvite(card: InviteCardView, event: InviteEvent, context: Context) {
        val uri = withContext(Dispatchers.IO) {
            DeviceImportWriter.write(event, context, null)
        }
        if (uri != null) {
            Toast.makeText(card.context, R.string.invite_added, Toast.LENGTH_SHORT).show()
            card.refreshConflicts()
        } else {
            try {
                card.context.startActivity(ImportActivity.createIntent(event))
            } catch (e: ActivityNotFoundException) {
                // No activity can handle the import; nothing else to do.
            }
        }
    }


}

/** The invite card's calendar button when the event is not in the device calendar: adds it. */
class InviteTaskRunnable(private val kind: Int, private val card: InviteCardView, private val event: InviteEvent) : Function0<Any?> {
    override fun invoke(): Any {
        val scope = card.scope ?: kotlinx.coroutines.MainScope().also { card.scope = it }
        scope.launch { InviteActionRunner.addInvite(card, event, card.context.applicationContext) }
        return Unit
    }
}

/** The invite card's calendar button for a cancelled event already in the device calendar: removes it. */
class CardActionRunnable(private val kind: Int, private val card: InviteCardView, private val invite: InviteCardModel) : Function0<Any?> {
    override fun invoke(): Any {
        val scope = card.scope ?: kotlinx.coroutines.MainScope().also { card.scope = it }
        scope.launch { card.removeInvite(invite) }
        return Unit
    }
}
