/*
 * Runs the block on each value for its side effect, then forwards the same value downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TransformingCollector(
    private val f: FlowCollector<Any?>, private val block: suspend (Any?) -> Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        block(value)
        f.emit(value)
    }
}
