/*
 * Suspends and returns whatever invoking the receiver yields.
 */
package unnamed

suspend fun RetryingFetchContinuation.delegate(): Any? {
    return invoke()
}
