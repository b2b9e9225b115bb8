/*
 * Returns the banner HTML of the campaign passed as the first argument; an empty argument list
 * makes get(0) throw.
 */
package unnamed;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class BannerHtmlFunction implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList arrayList, ExecutionContext context) {
        return ((CampaignEx) arrayList.get(0)).getBannerHtml();
    }
}
