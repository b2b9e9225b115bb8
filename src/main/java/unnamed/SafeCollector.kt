/*
 * Wraps a collector so a failure thrown by its emit is stored in exceptionHolder and then rethrown
 * unchanged.
 */
package unnamed

internal class SafeCollector(
    private val upstream: FlowCollector2,
    private val exceptionHolder: RefObject,
) : FlowCollector2 {

    override suspend fun emit(value: Any?) {
        try {
            upstream.emit(value)
        } catch (t: Throwable) {
            // Remember the failure before passing it on.
            exceptionHolder.value = t
            throw (t)
        }
    }
}
