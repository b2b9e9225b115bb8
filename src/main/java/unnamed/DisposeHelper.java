package unnamed;

import io.reactivex.disposables.Disposable;

/** RxJava's DisposableHelper.dispose: ends a subscription unless it already ended. */
public final class DisposeHelper {
    private DisposeHelper() {
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
