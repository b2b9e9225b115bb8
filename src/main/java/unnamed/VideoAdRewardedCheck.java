/*
 * Returns, as a boxed Boolean, whether the video ad passed as the first argument is rewarded.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAd;

public final class VideoAdRewardedCheck implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList arrayList, ExecutionContext context) {
        return Boolean.valueOf(((VideoAd) arrayList.get(0)).isRewarded());
    }
}
