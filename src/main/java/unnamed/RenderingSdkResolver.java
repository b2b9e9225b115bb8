/*
 * Takes the first argument as impression data and returns its rendering SDK value. The list must
 * be non-empty and the execution context is not read.
 */
package unnamed;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class RenderingSdkResolver implements ArgumentConverter {

    @Override
    public final Object convert(ArrayList arguments, ExecutionContext executionContext) {
        final ImpressionData impressionData = (ImpressionData) arguments.get(0);
        return impressionData.getRenderingSdk();
    }
}
