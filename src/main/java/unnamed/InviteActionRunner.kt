package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import android.widget.Toast
import com.quaridor.calendar.ImportActivity
import com.quaridor.calendar.ics.InviteCardView
import com.emailonline.officemail.amoemail.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object InviteActionRunner {
    /**
     * Writes the event to the device calendar off the main thread. When no `Uri` comes back, it
     * opens the import screen instead.
     */
    suspend fun addInvite(card: InviteCardView, event: CalendarEvent, context: Context) {
        val uri = withContext(Dispatchers.IO) {
            DeviceImportWriter.write(event, context, calendarId = null)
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

    suspend fun handleInput(w: AttributionRegistrar, uri: Uri, event: InputEvent) {
            w.manager.registerSource(uri, event)
    }

    suspend fun observeSession(scope: CoroutineScope, callback: SessionCallback, job: CalendarLoadCoroutine) {
        // `immediate` runs the observe call at once when already on the main thread, instead of
        // re-dispatching it.
        withContext(Dispatchers.Main.immediate) { callback.observe(scope, job) }
    }
}
