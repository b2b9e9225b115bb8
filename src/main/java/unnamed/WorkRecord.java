package unnamed;

import java.util.Set;
import java.util.UUID;

public abstract class WorkRecord
{
    public final UUID id;
    public final cz5 workSpec;
    public final Set tags;
    
    public WorkRecord(final UUID id, final cz5 workSpec, final Set tags) {
        fh2.i(id, "");
        fh2.i(workSpec, "workSpec");
        fh2.i(tags, "tags");
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
