/*
 * Casts the first argument to AdParams and returns its end-card URL list; the context goes unused.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class EndCardUrlExtractor implements ArgumentConverter {
    
    public EndCardUrlExtractor() {
    }

    @Override
    public final Object convert(ArrayList args, ExecutionContext context) {
        return ((AdParams)args.get(0)).getEndCardUrlList();
    }
}
