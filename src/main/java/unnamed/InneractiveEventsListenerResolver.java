/*
 * Casts the first argument to InneractiveFullscreenVideoContentController and returns its events
 * listener; the execution context goes unused.
 */
package unnamed;

import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;

import java.util.ArrayList;

public final class InneractiveEventsListenerResolver implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList arrayList, ExecutionContext executionContext) {
        // An empty list throws IndexOutOfBoundsException.
        InneractiveFullscreenVideoContentController inneractiveFullscreenVideoContentController = (InneractiveFullscreenVideoContentController) arrayList.get(0);
        return inneractiveFullscreenVideoContentController.getEventsListener();
    }
}
