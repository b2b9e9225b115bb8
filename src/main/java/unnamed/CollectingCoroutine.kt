/*
 * Thin suspend helpers that collect a flow, call a block with an argument, run a block on a scope,
 * or collect tracker changes with a completion callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun CollectingCoroutine(flow: Flow<Any?>, collector: FlowCollector<Any?>) {
    flow.collect(collector)
}

suspend fun <T, R> InvokeWithArgumentCoroutine(block: suspend (T) -> R, argument: T): R = block(argument)

suspend fun RunInScopeCoroutine(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
    block(scope)
}

suspend fun CollectChangesCoroutine(tracker: ChangeTracker, onFinished: () -> Unit) {
    try {
        tracker.collectChanges()
    } finally {
        // Runs whether collection returns, throws or is cancelled.
        onFinished()
    }
}
