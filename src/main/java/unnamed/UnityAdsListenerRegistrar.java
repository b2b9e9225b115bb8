/*
 * Takes the first argument as an IUnityAdsListener, registers it with UnityAds and returns null;
 * an empty list makes get(0) throw IndexOutOfBoundsException.
 */
package unnamed;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public final class UnityAdsListenerRegistrar implements ArgumentConverter {
    @Override // unnamed.ArgumentConverter
    public final Object convert(ArrayList arrayList, ExecutionContext executionContext) {
        UnityAds.addListener((IUnityAdsListener) arrayList.get(0));
        return null;
    }
}
