package unnamed;

import io.reactivex.observers.DisposableSingleObserver;

/** Holds the delayed auto-start prompt, so the main screen can drop it when it stops. */
public final class AutoManagerSubscription extends DisposableSingleObserver<Object> {
    @Override
    public void onSuccess(Object value) {
    }

    @Override
    public void onError(Throwable error) {
        ErrorReporter.reportError(error);
    }
}
