/*
 * Describes an ad activity provider. The label and activity class are returned only when the
 * SdkProbe check passes, and null otherwise. The identifier and the bridge's argument are the
 * results of StringFog.decrypt.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class UnityAdsActivityProvider extends ProviderBase {

    @Override
    public final String getLabel() {
        SdkProbe adapter = new SdkProbe();

        if (SafeCheck.isUnavailable(adapter)) {
            return null;
        }

        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getActivityClass() {
        SdkProbe adapter = new SdkProbe();

        if (SafeCheck.isUnavailable(adapter)) {
            return null;
        }

        // AdUnitActivity is the activity class reported when the probe check passes.
        return AdUnitActivity.class;
    }

    @Override
    public final String getIdentifier() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AbstractBridge createBridge() {
        return new ProviderBridge(StringFog.decrypt("", ""));
    }
}
