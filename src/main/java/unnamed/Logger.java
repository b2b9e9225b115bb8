package unnamed;

import android.util.Log;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The app's log (first argument the tag, the rest joined into the message; a Throwable among
 * them is logged with its trace), and kotlinx.coroutines launch/withContext under this name.
 */
public final class Logger {
    public static void log(Object... args) {
        write(Log.DEBUG, args);
    }

    public static void debug(Object... args) {
        write(Log.DEBUG, args);
    }

    public static void error(Object... args) {
        write(Log.ERROR, args);
    }

    private static void write(int priority, Object[] args) {
        String tag = args.length > 1 ? String.valueOf(args[0]) : "Logger";
        StringBuilder message = new StringBuilder();
        Throwable thrown = null;
        for (int i = args.length > 1 ? 1 : 0; i < args.length; i++) {
            if (args[i] instanceof Throwable) {
                thrown = (Throwable) args[i];
            }
            if (message.length() > 0) {
                message.append(' ');
            }
            message.append(args[i]);
        }
        if (thrown != null) {
            message.append('\n').append(Log.getStackTraceString(thrown));
        }
        Log.println(priority, tag, message.toString());
    }

    /** kotlinx.coroutines launch; a null context or start means the default one. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                             Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block,
                             int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                start == null ? CoroutineStart.DEFAULT : start, block);
    }

    public static <T> Object withContext(CoroutineContext context,
                                         Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block,
                                         Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
