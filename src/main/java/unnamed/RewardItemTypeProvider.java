/*
 * Converts the first argument, read as a RewardItem through Logger.getArgument, into that reward's
 * type string.
 */
package unnamed;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.ArrayList;

public final class RewardItemTypeProvider implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList values, ExecutionContext executionContext) {
        return ((RewardItem) Logger.getArgument(values, 0, RewardItem.class)).getType();
    }
}
