/*
 * Converts a call's received arguments by returning the campaign of the AdUnit at index 0. An
 * empty list throws IndexOutOfBoundsException.
 */
package unnamed;

import com.vungle.ads.internal.model.AdPayload;

import java.util.ArrayList;

public final class CampaignGetter implements ArgumentConverter {
    @Override  // unnamed.ArgumentConverter
    public final Object convert(ArrayList received, ExecutionContext context) {
        return ((AdPayload.AdUnit)received.get(0)).getCampaign();
    }
}
