/*
 * Treats its first argument as an ImpressionData and returns its advertiser domain, ignoring the
 * execution context.
 */
package unnamed;

import com.fyber.inneractive.sdk.external.ImpressionData;

import java.util.ArrayList;

public final class AdvertiserDomainFetcher implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList args, ExecutionContext context) {
        ImpressionData impressionData = (ImpressionData) args.get(0);
        return impressionData.getAdvertiserDomain();
    }
}
