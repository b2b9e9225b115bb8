/*
 * Defers a touch: it captures the host, listener, view and event when constructed and, when
 * dispatched, passes them unchanged to the host's touch handler.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchTask extends Task {

    public final TouchHost host;
    public final TouchListener2 listener;
    public final View view;
    public final MotionEvent event;


    public ViewTouchTask(final TouchHost host, final TouchListener2 listener, final View view, final MotionEvent event) {
        this.host = host;
        this.listener = listener;
        this.view = view;
        this.event = event;
    }

    @Override
    public final void dispatchEvent() {
        // The handler is read from the host at dispatch time, not when the task is created.
        this.host.touchHandler.handleTouch(listener, view, event);
    }
}
