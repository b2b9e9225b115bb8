/*
 * Reads one property from the first argument in the list. The index fixed at construction decides
 * which property is read and which type the argument is cast to.
 */
package unnamed;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.unity3d.ads.UnityAdsLoadOptions;

import java.util.ArrayList;

public final class AdPropertyGetter implements ArgumentConverter {
    public final int index;

    public AdPropertyGetter(AbstractBridge bridge, int i) {
        this.index = i;
    }

    @Override
    public final Object convert(ArrayList args, ExecutionContext ctx) {
        // Index 0 yields the load options' data and 1 the wrapper's ad listener. Indexes 2 and 3
        // yield the native ad view's icon and call-to-action views. Any other index, such as 4,
        // casts to AdView and returns its placement ID.
        switch (this.index) {
            case 0:
                return ((UnityAdsLoadOptions) args.get(0)).getData();
            case 1:
                return ((AdWrapper) Logger.argumentAt(args, 0, AdWrapper.class)).getAdListener();
            case 2:
                return ((NativeAdView) Logger.argumentAt(args, 0, NativeAdView.class)).getIconView();
            case 3:
                return ((NativeAdView) Logger.argumentAt(args, 0, NativeAdView.class)).getCallToActionView();
            default:
                return ((AdView) args.get(0)).getPlacementId();
        }
    }
}
