package unnamed;

/**
 * Future callback that completes with a success value unchanged, and turns a failure into a value
 * by applying the given ApplyFunction to the throwable.
 */
public final class FunctionFutureCallback
extends FutureCallbackBase {
    @Override
    public final void onSuccessValue(Object object) {
        this.completeWith(object);
    }

    @Override
    public final Object applyFailure(Object object, Throwable t) {
        // The object must be an ApplyFunction, or the cast throws ClassCastException.
        return ((ApplyFunction)object).apply(t);
    }

    public FunctionFutureCallback(au2 future, Class type, Object object) {
        super(future, type, object);
    }
}
