/*
 * Converts an argument list to the listener of the TJPlacement at index 0; an empty list throws
 * IndexOutOfBoundsException from ArrayList.get.
 */
package unnamed;

import com.tapjoy.TJPlacement;

import java.util.ArrayList;

public final class PlacementListenerGetter implements ArgumentConverter {

    @Override
    public final Object convert(ArrayList args, ExecutionContext executionContext) {
        return getListener2(args, executionContext);
    }

    public final Object getListener2(ArrayList args, ExecutionContext executionContext) {
        return ((TJPlacement) args.get(0)).getListener();
    }
}
