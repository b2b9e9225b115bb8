/*
 * Describes the AwesomeAds SDK to the provider framework by returning its SDK class for detection.
 * The name, the version and the label of a newly created NamedSdkBridge each come from a
 * StringFog.decrypt call.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AwesomeAdsProvider extends ProviderBase {
    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return AwesomeAds.class;
    }

    @Override
    public final String getVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AbstractBridge createFactory() {
        return new NamedSdkBridge(StringFog.decrypt("", ""));
    }
}
