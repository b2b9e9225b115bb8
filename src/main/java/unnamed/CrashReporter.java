package unnamed;

import android.util.Log;

/** Records caught exceptions the way a crash reporter would, in the log. */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable throwable) {
        Log.w("CrashReporter", "non-fatal", throwable);
    }
}
