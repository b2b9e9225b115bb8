package unnamed

import com.obmevik.emailavn.service.push.PushMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Kind 0 of PushStateMachine (its other kinds serve Firebase Sessions and a worker): after a new
 * FCM token, the linked mailboxes are registered again (relinkPushAccounts, SyncCoroutine kind 1).
 */
class PushTokenSync(private val receiver: PushMessagingService) {
    /** Runs to the end on the caller's thread, as onNewToken did. */
    fun run() = runBlocking { sync(receiver) }

    private suspend fun sync(service: PushMessagingService) {
        val appCtx = service.applicationContext
        // The sync runs on the default dispatcher and gets the application context rather than the
        // service.
        withContext(Dispatchers.Default) { relinkPushAccounts(appCtx) }
    }
}
