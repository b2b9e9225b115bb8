/*
 * Returns the impression URL of the DTBAdResponse expected first in the list; an empty list throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class ImpressionUrlExtractor implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList list, ExecutionContext executionContext) {
        return ((DTBAdResponse) list.get(0)).getImpressionUrl();
    }
}
