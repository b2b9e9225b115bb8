/*
 * Logs under the "Volley" tag with a prefix naming the calling thread id and the class and method
 * that called the logger. Verbose output depends on a flag read once at class load. Debug and
 * error messages are always written.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public abstract class VolleyLogger {
    /**
     * Read once, so a later change to the tag's log level does not enable or disable verbose
     * output.
     */
    public static final boolean DEBUG = Log.isLoggable("Volley", Log.VERBOSE);

    public static final String CLASS_NAME = VolleyLogger.class.getName();

    public static void verbose(String format, Object... args) {
        if (DEBUG) {
            Log.v("Volley", buildMessage(format, args));
        }
    }

    public static void debug(String format, Object... args) {
        Log.d("Volley", buildMessage(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e("Volley", buildMessage(format, args));
    }

    public static String buildMessage(String format, Object... args) {
        // Locale.US keeps number formatting the same on every device.
        String msg = String.format(Locale.US, format, args);
        StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();
        String caller = "<unknown>";
        // The walk starts at index 2 and skips any frame of this class, so the first frame from
        // another class is taken as the caller. With no such frame, the caller stays "<unknown>".
        for (int i = 2; i < trace.length; i++) {
            String fullClassName = trace[i].getClassName();
            if (fullClassName.equals(CLASS_NAME)) {
                continue;
            }

            // Compute the method name of the caller.
            String callingClass = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
            // Drops the package and any enclosing class, e.g. "com.example.Outer$Inner" becomes
            // "Inner".
            callingClass = callingClass.substring(callingClass.lastIndexOf('$') + 1);

            String methodName = trace[i].getMethodName();
            caller = TextFormatKt.join(callingClass, ".", methodName, new StringBuilder(LogFormatter.computeCapacity(1, callingClass) + String.valueOf(methodName).length()));
            break;
        }
        return StringUtils3.concat(new StringBuilder("[").append(Thread.currentThread().getId()).append("] ").append(caller), ": ", msg);
    }
}
