/*
 * Script-callable adapter that attaches the rewarded-ad listener given as the second argument to
 * the Ogury rewarded ad given as the first. It always returns null.
 */
package unnamed;

import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;

import java.util.ArrayList;

public final class SetListenerFunction implements ArgumentConverter {
    @Override // unnamed.ArgumentConverter
    public final Object convert(ArrayList arrayList, ExecutionContext context) {
        ((OguryRewardedAd) arrayList.get(0)).setListener((OguryRewardedAdListener) arrayList.get(1));
        return null;
    }
}
