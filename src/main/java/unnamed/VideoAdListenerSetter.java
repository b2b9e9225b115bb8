/*
 * Takes a VideoAd at index 0 and a VideoAdListener at index 1 of the argument list, attaches the
 * listener and returns null. The execution context is not used.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAd;
import net.pubnative.lite.sdk.vpaid.VideoAdListener;

public final class VideoAdListenerSetter implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList args, ExecutionContext executionContext) {
        ((VideoAd) args.get(0)).setAdListener((VideoAdListener) args.get(1));
        return null;
    }
}
