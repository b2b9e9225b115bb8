package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Skips values while the predicate holds, then passes every value through
class FilteringCollector(
    private val flag: BooleanFlag,
    private val f: FlowCollector<Any?>,
    private val block: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when {
            // Once a value fails the predicate the flag stays true, so later values skip the
            // check.
            flag.value -> {
                f.emit(value)
            }
            !block(value) -> {
                flag.value = true
                f.emit(value)
            }
        }
    }
}
