/*
 * Argument converter that treats the first argument as an ad spot and returns its ad content's
 * click-through URL. An empty list throws IndexOutOfBoundsException.
 */
package unnamed;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

public final class ClickThroughUrlProvider implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList arrayList, ExecutionContext executionContext) {
        return ((InneractiveAdSpot) arrayList.get(0)).getAdContent().getClickThroughUrl();
    }
}
