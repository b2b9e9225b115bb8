/*
 * An argument converter that ignores its arguments and context and returns the HyBid SDK app
 * token.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.HyBid;

public final class AppTokenProvider implements ArgumentConverter {

    @Override
    public final Object convert(ArrayList args, ExecutionContext executionContext) {
        return HyBid.getAppToken();
    }
}
