/*
 * Script-callable adapter that takes a CampaignEx as its first argument and returns its native
 * video tracking string. The execution context is not used.
 */
package unnamed;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class NativeVideoTrackingFunction implements ArgumentConverter {
    @Override // unnamed.ArgumentConverter
    public final Object convert(ArrayList arrayList, ExecutionContext context) {
        return ((CampaignEx) arrayList.get(0)).getNativeVideoTrackingString();
    }
}
