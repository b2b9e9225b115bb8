/*
 * Describes one SDK to the SdkProvider base: a name obtained through StringFog.decrypt and the
 * SDK's entry class. The index is passed through unchanged.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PangleSdkProvider extends SdkProvider {
    public PangleSdkProvider(int index) {
        super(index);
    }

    @Override
    public final String getSdkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return PAGSdk.class;
    }
}
