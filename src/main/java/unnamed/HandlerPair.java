/*
 * Immutable holder that pairs a Handler with a RequestEventListener, which is stored as a plain
 * Object payload.
 */
package unnamed;

import android.os.Handler;

public final class HandlerPair {
    public final Handler handler;
    public final Object payload;

    public HandlerPair(Handler handler, RequestEventListener requestEventListener) {
        this.handler = handler;
        this.payload = requestEventListener;
    }
}
