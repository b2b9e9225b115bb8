/*
 * Takes the first list element as a RewardedListener, installs it through
 * Rewarded.setRewardedListener, and returns null.
 */
package unnamed;

import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.rewarded.RewardedListener;

import java.util.ArrayList;

public final class RewardedListenerSetter implements ArgumentConverter
{
    @Override
    public final Object convert(final ArrayList list, final ExecutionContext executionContext) {
        Rewarded.setRewardedListener((RewardedListener)list.get(0));
        return null;
    }
}
