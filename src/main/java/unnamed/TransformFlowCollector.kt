package unnamed

/**
 * Applies [transform] to the first two combined values and emits the result.
 */
internal class TransformFlowCollector(
    private val transform: suspend (Any?, Any?) -> Any?,
) {
    suspend fun run(collector: FlowCollector, args: Array<Any?>) {
        // Only args[0] and args[1] are read; a shorter array throws.
        return collector.emit(
            transform.invoke(args[0], args[1])
        )
    }
}
