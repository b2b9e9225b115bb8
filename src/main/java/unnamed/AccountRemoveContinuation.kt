/*
 * Two suspend helpers. The first removes the account matching a username from the multi-account
 * client, after waiting up to 10 seconds for that client. The second compares each table's
 * observer count with its current trigger state while holding two locks, and builds a list of add
 * and remove operations. It then applies those operations inside one immediate transaction.
 */
package unnamed

import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.MultipleAccountPublicClientApplication
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun removeAccount(helper: MailAccountHelper, username: String) {
    val client = Timeouts.runWithTimeout(10000L, AcquireTokenBlock(helper, null, 2)) as IMultipleAccountPublicClientApplication
    // If no account matches the username, the function returns without removing anything.
    val account = MailAccountHelper.findAccountByUsername(helper, client, username) ?: return
    // Both the caller and the removal call get the same cont, and the caller stays suspended until
    // cont is resumed.
    suspendCancellableCoroutine<Unit> { cont ->
        (client as MultipleAccountPublicClientApplication).removeAccount(account, com.facebook.ads.a(cont))
    }
}

internal suspend fun refreshFlow(tracker: TableTriggerTracker, connection: DbConnection) {
    // Returns early when a transaction is already open, so trigger changes are never made inside
    // another transaction.
    if (connection.isInTransaction()) return
    val h = tracker.tableStates
    val lock = h.syncLock
    lock.lock()
    try {
        h.syncing = true
        val countLock = h.countLock
        // countLock is held only while the counts are read and the flags are flipped, and it is
        // released before the transaction runs.
        countLock.lock()
        val tablesToSync = try {
            if (!h.pendingSync) null else {
                h.pendingSync = false
                val length = h.observerCounts.size
                // Example: counts [2,0,0] with triggerStates [false,true,false] give ops [ADD,
                // REMOVE, NO_OP].
                val ops = Array(length) { TriggerOp.NO_OP }
                var changed = false
                for (i in 0 until length) {
                    val observed = h.observerCounts[i] > 0L
                    // Only tables whose observed state flipped need a trigger change
                    if (observed != h.triggerStates[i]) {
                        h.triggerStates[i] = observed
                        ops[i] = if (observed) TriggerOp.ADD else TriggerOp.REMOVE
                        changed = true
                    }
                }
                // null means nothing changed, so no transaction is opened.
                if (!changed) null else ops
            }
        } finally {
            countLock.unlock()
        }
        try {
            if (tablesToSync != null && tablesToSync.isNotEmpty()) {
                connection.runInTransaction(TransactionMode.IMMEDIATE, TriggerSyncBlock(tablesToSync, tracker, connection, null))
            }
        } finally {
            // syncing is reset even if the transaction throws.
            h.syncing = false
        }
    } finally {
        lock.unlock()
    }
}
