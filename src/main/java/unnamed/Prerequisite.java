/*
 * Pairs a target id with the id it depends on. Only prerequisiteId is null-checked, and a null
 * there throws NullPointerException, while targetId may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Prerequisite {
    public final String targetId;
    public final String prerequisiteId;

    public Prerequisite(String targetId, String prerequisiteId) {
        Intrinsics.checkNotNull(prerequisiteId, "prerequisiteId");
        this.targetId = targetId;
        this.prerequisiteId = prerequisiteId;
    }
}
