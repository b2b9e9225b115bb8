package unnamed;

public final class Prerequisite {
    public final String targetId;
    public final String prerequisiteId;

    public Prerequisite(String targetId, String prerequisiteId) {
        NullChecks.checkNotNull(prerequisiteId, "prerequisiteId");
        this.targetId = targetId;
        this.prerequisiteId = prerequisiteId;
    }
}
