/*
 * Function object with two behaviours chosen by kind: kind 0 reads recent searches from a database
 * connection into RecentSearch objects, and any other kind handles an error that could not be
 * delivered, sorting it by type. A WrapperException is first replaced by its cause; I/O, socket
 * and interrupt errors are ignored, NullPointerException, IllegalArgumentException and
 * IllegalStateException go to the thread's uncaught-exception handler, and the rest are only
 * logged. The error path always returns NoResult.INSTANCE.
 */
package unnamed;

import com.obmevik.emailavn.data.entity.RecentSearch;

import java.io.IOException;
import java.net.SocketException;
import java.util.ArrayList;

public final class QueryOrErrorHandler implements CoroutineScopeHolder {
    public final int kind;

    public QueryOrErrorHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // At most 30 rows, newest time first.
                PreparedQuery rawQuery = ((DatabaseConnection) obj).query("SELECT * FROM RecentSearch ORDER BY time DESC LIMIT 30");
                // Column indexes are resolved once before the loop; finally closes the query even
                // if a lookup or a read throws.
                try {
                    int columnIndexOrThrow = CursorColumns.getColumnIndexOrThrow(rawQuery, "searchString");
                    int columnIndexOrThrow2 = CursorColumns.getColumnIndexOrThrow(rawQuery, "time");
                    ArrayList arrayList = new ArrayList();
                    while (rawQuery.moveToNext()) {
                        RecentSearch recentSearch = new RecentSearch();
                        // A NULL searchString column stays null instead of being read; time is
                        // read as a long with no null check.
                        if (rawQuery.isNull(columnIndexOrThrow)) {
                            recentSearch.searchString = null;
                        } else {
                            recentSearch.searchString = rawQuery.getString(columnIndexOrThrow);
                        }
                        recentSearch.time = rawQuery.getLong(columnIndexOrThrow2);
                        arrayList.add(recentSearch);
                    }
                    return arrayList;
                } finally {
                    rawQuery.close();
                }
            default:
                Throwable th = (Throwable) obj;
                Object[] args;
                // Only one level is unwrapped, and a WrapperException with a null cause is handled
                // as itself.
                if (th instanceof WrapperException) {
                    WrapperException wrapperException = (WrapperException) th;
                    Throwable cause = wrapperException.getCause();
                    th = wrapperException;
                    if (cause != null) {
                        th = wrapperException.getCause();
                    }
                }
                // IOException, SocketException and InterruptedException skip every branch and
                // reach the final return with nothing reported.
                if (!(th instanceof IOException) && !(th instanceof SocketException) && !(th instanceof InterruptedException)) {
                    if (!(th instanceof NullPointerException) && !(th instanceof IllegalArgumentException)) {
                        // IllegalStateException goes to the current thread's uncaught-exception
                        // handler when there is one; otherwise it is only logged.
                        if (th instanceof IllegalStateException) {
                            Thread currentThread = Thread.currentThread();
                            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
                            if (uncaughtExceptionHandler != null) {
                                uncaughtExceptionHandler.uncaughtException(currentThread, th);
                                return NoResult.INSTANCE;
                            }
                            args = new Object[2];
                            args[0] = 6;
                            args[1] = "RxJavaPlugins uncaughtExceptionHandler is null but error is IllegalStateException : " + th;
                            DebugLog.log(args);
                            return NoResult.INSTANCE;
                        }
                        // Any other type is only logged.
                        args = new Object[2];
                        args[0] = 6;
                        args[1] = "Undeliverable exception received, not sure what to do " + th;
                        DebugLog.log(args);
                        return NoResult.INSTANCE;
                    }
                    // NullPointerException and IllegalArgumentException take the same route as
                    // IllegalStateException, with their own log message.
                    Thread currentThread2 = Thread.currentThread();
                    Thread.UncaughtExceptionHandler uncaughtExceptionHandler2 = currentThread2.getUncaughtExceptionHandler();
                    if (uncaughtExceptionHandler2 != null) {
                        uncaughtExceptionHandler2.uncaughtException(currentThread2, th);
                        return NoResult.INSTANCE;
                    }
                    args = new Object[2];
                    args[0] = 6;
                    args[1] = "RxJavaPlugins uncaughtExceptionHandler is null but error is NullPointerException || error is IllegalArgumentException : " + th;
                    DebugLog.log(args);
                }
                return NoResult.INSTANCE;
        }
    }
}
