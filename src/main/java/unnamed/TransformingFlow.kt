package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * Every SharedFlow member except collect, including replayCache, comes straight from upstream.
 */
class TransformingFlow<T>(
    private val upstream: SharedFlow<T>,
    private val transform: suspend FlowCollector<T>.() -> Unit,
) : SharedFlow<T> by upstream {
    // The upstream shared flow never completes, so this never returns normally.
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        upstream.collect(SubscribedCollector(collector, transform))
    }
}
