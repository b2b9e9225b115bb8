package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * androidx.lifecycle.LiveData with its public setters (MutableLiveData), under the name the app's
 * view models and observers use.
 */
public class LiveSource<T> extends MutableLiveData<T> {
    public LiveSource() {
    }

    public LiveSource(T value) {
        super(value);
    }

    /** LiveData's main-thread check: throws when called off the main thread. */
    public static void checkMainThread(String methodName) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }
}
