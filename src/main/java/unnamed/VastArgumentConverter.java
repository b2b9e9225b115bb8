/*
 * Casts the first argument to the ad model and returns its VAST data.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class VastArgumentConverter implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList args, ExecutionContext ctx) {
        return ((Ad) args.get(0)).getVast();
    }
}
