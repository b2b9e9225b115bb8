/*
 * Returns the rewards of the first list element, cast to Ad; the context is unused, and an empty
 * list throws IndexOutOfBoundsException.
 */
package unnamed;

import com.inmobi.media.ads.network.common.model.Ad;

import java.util.ArrayList;

public final class AdRewardsProvider implements TokenSupplier {
    @Override
    public final Object getRewards2(ArrayList list, RequestContext context) {
        return ((Ad) list.get(0)).getRewards();
    }
}
