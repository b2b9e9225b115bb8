/*
 * Returns the campaign of the first argument, cast to Advertisement; an empty list or another type
 * throws.
 */
package unnamed;

import com.vungle.warren.model.Advertisement;

import java.util.ArrayList;

public final class AdvertisementCampaignExtractor implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList arrayList, ExecutionContext executionContext) {
        return ((Advertisement)arrayList.get(0)).getCampaign();
    }
}
