/*
 * Abstract base holding a work item's UUID, its cz5 spec and its tag set, each required to be
 * non-null: Intrinsics.checkNotNullParameter throws before any field is assigned if one is null.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public abstract class WorkRecord
{
    public final UUID id;
    public final cz5 workSpec;
    public final Set tags;
    
    public WorkRecord(final UUID id, final cz5 workSpec, final Set tags) {
        Intrinsics.checkNotNullParameter(id, "");
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
