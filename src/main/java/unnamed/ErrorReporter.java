package unnamed;

import android.util.Log;

/** Reports a failure the app goes on after, to the log. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void reportError(Throwable throwable) {
        Log.e("ErrorReporter", String.valueOf(throwable.getMessage()), throwable);
    }
}
