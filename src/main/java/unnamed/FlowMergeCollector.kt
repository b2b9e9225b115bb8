/*
 * Collects one flow from a shared array into a FlowItemEmitter tagged with its index. A counter
 * shared by all collectors closes the common FlowSource once the last one finishes.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow

internal class FlowMergeCollector(
    private val flows: Array<Flow<Any?>>,
    private val index: Int,
    private val remaining: AtomicInteger,
    private val job: FlowSource,
) {
    suspend operator fun invoke() {
        try {
            flows[index].collect(FlowItemEmitter(job, index))
        } finally {
            // The last collector to finish closes the shared target.
            if (remaining.decrementAndGet() == 0) job.close(null)
        }
    }
}
