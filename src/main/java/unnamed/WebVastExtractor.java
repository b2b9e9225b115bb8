/*
 * Returns the web VAST value of the first Ad in the list. The execution context is ignored, and an
 * empty list throws.
 */
package unnamed;

import com.inmobi.media.ads.network.common.model.Ad;

import java.util.ArrayList;

public final class WebVastExtractor
implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList ads, ExecutionContext executionContext) {
        return ((Ad)ads.get(0)).getWebVast();
    }
}
