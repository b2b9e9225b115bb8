package unnamed

import com.quaridor.calendar.ics.InviteCardView
import com.emailonline.officemail.amoemail.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext


/** Delete a pending invite and remove it from the card UI. */
suspend fun InviteCardView.removeInvite(invite: InviteCardModel) {
    // Deletion runs on the IO dispatcher. The toast and the refresh run only after it returns,
    // back on the caller's context.
    withContext(Dispatchers.IO) { deleteInvite(invite) }
    android.widget.Toast.makeText(context, R.string.invite_removed, android.widget.Toast.LENGTH_SHORT).show()
    refreshConflicts()
}
