/*
 * Holds the state for talking to a bound overlay display service: the intent to bind with, a list
 * of pending requests, an active flag, and the current connection and service proxy. Work for the
 * controller is posted onto a Handler that is taken from a holder.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import java.util.ArrayList;

public final class OverlayDisplayController {
    public final Intent serviceIntent;
    public final String serviceName;
    public final Context context;
    public final KeyData keyData;
    public final HandlerHolder handlerHolder;
    public final ArrayList requests;
    public final OverlayEventSink eventSink;
    public boolean active;
    public OverlayConnection connection;
    public OverlayService service;

    public OverlayDisplayController(Context context, KeyData keyData, Intent serviceIntent) {
        this.requests = new ArrayList();
        this.context = context;
        this.keyData = keyData;
        // The service name is fixed and does not depend on the intent passed in.
        this.serviceName = "OverlayDisplayService";
        this.serviceIntent = serviceIntent;
        this.handlerHolder = DelayUtils.holderOf(new KeyTypeDispatcher2(9));
        this.eventSink = new OverlayEventSink(this);
    }

    /**
     * Each call takes the Handler from the holder and posts a DispatchRunnable that wraps the
     * given runnable together with this controller under selector 14.
     */
    public final void postOnHandler(Runnable runnable) {
        ((Handler) this.handlerHolder.get()).post(new DispatchRunnable(this, runnable, 14, false));
    }
}
