/*
 * Suspends the caller while a StateObserver, built for ON_START with the cancel event for STARTED,
 * is registered on lifecycle; leaving by return or exception cancels any job stored in jobHolder
 * and removes the observer.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

internal class LifecycleAwareRunner(
    private val lifecycle: Lifecycle2,
    private val scope: CoroutineScope2,
    private val kind: CalendarLoadCoroutine,
) {
    suspend fun run() {
        // A destroyed lifecycle returns at once, registering nothing.
        if (lifecycle.currentState == LifecycleState.DESTROYED) {
            return
        }
        // Holders let the finally block reach objects created inside the suspend lambda.
        val jobHolder = RefObject()
        val observerHolder = RefObject()
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val event = LifecycleEvent.ON_START
                val cancelEvent = LifecycleStates.cancelEventFor(LifecycleState.STARTED)
                val mutex = Mutex2.create()
                StateObserver(event, jobHolder, scope, cancelEvent, continuation, mutex, kind)
                    .also { observerHolder.value = it }
                    .also { observer -> lifecycle.addObserver(observer) }
            }
        } finally {
            (jobHolder.value as ContextElement?)?.cancel(null)
            (observerHolder.value as StateChangeListener?)?.let { lifecycle.removeObserver(it) }
        }
    }
}
