/*
 * Handler that dispatches on message.what. Code 1 unpacks a Pair and passes its ApiResult to
 * BasePendingResult.u, and code 2 calls q on the BasePendingResult in the message. Any other code
 * is only logged.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultHandler extends LooperHandler {
    public PendingResultHandler(Looper looper, int i) {
        super(looper, i);
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i != 1) {
            if (i != 2) {
                // Log.wtf gets a fresh exception so the log shows where the unknown code arrived;
                // the message is then dropped.
                Log.wtf("BasePendingResult", StringHelpers.prefixNumber(i, "Don't know how to handle message: "), new Exception());
                return;
            } else {
                ((BasePendingResult) message.obj).q(Status.h);
                return;
            }
        }
        Pair pair = (Pair) message.obj;
        if (pair.first != null) {
            throw new ClassCastException();
        }
        ApiResult result = (ApiResult) pair.second;
        // No callback can be present at this point, so delivering the result always fails.
        try {
            throw new NullPointerException();
        } catch (RuntimeException e) {
            // u receives the result before the exception is rethrown out of handleMessage.
            BasePendingResult.u(result);
            throw e;
        }
    }
}
