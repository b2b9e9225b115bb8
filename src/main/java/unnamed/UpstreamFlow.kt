/*
 * Collects the start flow through a ContextGuard that wraps the transform and the downstream
 * collector. A ResultException raised by that same guard ends collection quietly after a
 * cancellation check, and any other is rethrown.
 */
package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpstreamFlow(
    @JvmField val upstream: StartFlow,
    @JvmField val transform: StateLambda,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val scope = ContextGuard(transform, collector)
        try {
            upstream.collect(scope)
        } catch (e: ResultException) {
            if (e.owner !== scope) {
                throw e
            }
            currentCoroutineContext().ensureActive()
        }
    }
}
