/*
 * Converts received arguments by fetching the first one as a RewardedVideoAd through
 * Logger.getArgument and returning that ad's metadata.
 */
package unnamed;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;

public final class RewardMetadataGetter implements ArgumentConverter {
    @Override  // unnamed.ArgumentConverter
    public final Object convert(ArrayList received, ExecutionContext context) {
        return ((RewardedVideoAd)Logger.getArgument(received, 0, RewardedVideoAd.class)).getAdMetadata();
    }
}
