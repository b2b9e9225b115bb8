/*
 * Exposes up0.COROUTINE_SUSPENDED through one static field on an abstract class.
 */
package unnamed;

public abstract class CoroutineState {

    // Coroutine suspension marker.
    public static final up0 suspendedMarker = up0.COROUTINE_SUSPENDED;
}
