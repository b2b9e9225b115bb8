/*
 * Matches work whose network constraint type is 4 and reports it as blocked unless the network is
 * both connected and not roaming. It identifies itself to its base class with constraint id 7.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkNotRoamingController extends ConstraintController {
    public final int constraintId;

    static {
        // Runs once at class load, building a prefixed log tag and checking that it is not null.
        String tagWithPrefix = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"NetworkNotRoamingCtrlr\")");
    }

    public NetworkNotRoamingController(ConstraintTracker tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.constraintId = 7;
    }

    @Override
    public final boolean matches(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        // Only a network type of exactly 4 matches; every other value leaves the work to other
        // controllers.
        return workSpec.constraints.networkType == 4;
    }

    @Override
    public final int getConstraintId() {
        return this.constraintId;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        Intrinsics.checkNotNullParameter(networkState, "value");
        // Connected but roaming gives false || true, so the work stays constrained; connected and
        // not roaming gives false || false, which lifts the constraint.
        return !networkState.isConnected || !networkState.isNotRoaming;
    }
}
