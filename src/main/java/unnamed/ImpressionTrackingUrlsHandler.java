/*
 * Converts an argument list into the impression tracking URLs of the AdResponse that is its first
 * element.
 */
package unnamed;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class ImpressionTrackingUrlsHandler implements ArgumentConverter {

    @Override
    public final Object convert(ArrayList inputList, ExecutionContext executionContext) {
        // An empty list throws IndexOutOfBoundsException, and a first element that is not an
        // AdResponse throws ClassCastException.
        return ((AdResponse) inputList.get(0)).getImpressionTrackingUrls();
    }
}
