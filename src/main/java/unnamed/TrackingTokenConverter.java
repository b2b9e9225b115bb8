/*
 * Converts a call's first argument according to kind. Kind 0 takes an AdObject and returns its
 * tracking token as a byte array, and any other kind returns the StringFog.decrypt result.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.ads.core.data.model.AdObject;

import java.util.ArrayList;

public final class TrackingTokenConverter implements ArgumentConverter {
    public final int kind;

    public TrackingTokenConverter(AbstractBridge bridge, int i) {
        this.kind = i;
    }

    @Override
    public final Object convert(ArrayList arrayList, ExecutionContext executionContext) {
        switch (this.kind) {
            case 0:
                return ((AdObject) arrayList.get(0)).getTrackingToken().toByteArray();
            default:
                return StringFog.decrypt("", "");
        }
    }
}
