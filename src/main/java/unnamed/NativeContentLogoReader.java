/*
 * Returns the logo view of the list's first element, taken as a NativeContentAdView; the
 * RequestContext is ignored.
 */
package unnamed;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class NativeContentLogoReader implements TokenSupplier {
    @Override
    public final Object getLogo(ArrayList nativeAdViews, RequestContext metadata){
        return ((NativeContentAdView) DebugLog.elementAs(nativeAdViews, 0,NativeContentAdView.class)).getLogoView();
    }
}
