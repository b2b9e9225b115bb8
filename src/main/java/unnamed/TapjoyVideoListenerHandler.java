/*
 * An argument converter that attaches the video listener at index 1 to the TJPlacement at index 0,
 * then returns null.
 */
package unnamed;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;

import java.util.ArrayList;

public final class TapjoyVideoListenerHandler implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList arrayList, ExecutionContext executionContext) {
        ((TJPlacement) arrayList.get(0)).setVideoListener((TJPlacementVideoListener) arrayList.get(1));
        return null;
    }
}
