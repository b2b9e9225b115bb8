/*
 * Ignores the arguments and context and returns one static field's value.
 */
package unnamed;

import java.util.ArrayList;

public final class FallbackResultProvider implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList args, ExecutionContext context) {
        return com.chartboost.sdk.g.d;
    }
}
