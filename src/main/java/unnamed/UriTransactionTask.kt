/*
 * Holds one of two jobs, chosen by which constructor built it: kind 0 hands the stored Uri to the
 * watcher's helper, and kind 1 runs the stored suspend lambda.
 */
package unnamed

import android.net.Uri

class UriTransactionTask : suspend (Any?) -> Any? {
    /**
     * Set only by a constructor, so a task never switches jobs; helperValue is null for kind 1.
     */
    val kind: Int
    val helperValue: Any?
    val payload: Any

    constructor(helper: ContentUriWatcher, taskUri: Uri) {
        kind = 0
        helperValue = helper
        payload = taskUri
    }

    constructor(task: suspend () -> Any?) {
        kind = 1
        helperValue = null
        payload = task
    }

    override suspend fun invoke(scope: Any?): Any? {
        if (kind == 0) {
            val result = helperValue as ContentUriWatcher
            result.helper.handleUri(payload as Uri)
            return Unit
        } else {
            // Check to see if we're in a transaction.
            if ((scope as tp0).coroutineContext[hf5.b] == null) {
                // The lambda is never run without an hf5.b element, and a scope that is not a tp0
                // fails the cast first.
                throw IllegalStateException(
                    "Expected a" +
                            " TransactionElement in the CoroutineContext but none was found."
                )
            }
            return (payload as suspend () -> Any?)()
        }
    }
}
