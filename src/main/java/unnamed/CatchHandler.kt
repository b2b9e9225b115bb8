package unnamed

/**
 * Handles an upstream failure by letting [owner] recover; the collector and the
 * exception are not used.
 */
internal class CatchHandler(
    private val owner: Session2
) {
    suspend fun handle(collector: FlowCollector, ex: Throwable) {
        // The exception is not rethrown; only the owner's recovery runs.
        Session2.recover(owner)
    }
}
