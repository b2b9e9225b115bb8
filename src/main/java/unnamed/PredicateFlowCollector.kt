/*
 * Forwards each value downstream while the predicate accepts it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PredicateFlowCollector(
    private val predicate: suspend (Any?) -> Boolean,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The first rejected value throws a ResultException carrying this collector, which ends
        // collection.
        if (predicate(value)) downstream.emit(value)
        else throw ResultException(this)
    }
}
