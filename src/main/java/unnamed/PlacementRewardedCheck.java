package unnamed;

import com.vungle.ads.internal.model.Placement;

import java.util.ArrayList;

/**
 * Converts an argument list into a boxed Boolean saying whether its first element, a Placement, is
 * a rewarded video.
 */
public final class PlacementRewardedCheck implements ArgumentConverter {

    @Override
    public final Object convert(ArrayList arrayList, ExecutionContext executionContext) {
        return ((Placement) arrayList.get(0)).isRewardedVideo();
    }
}
