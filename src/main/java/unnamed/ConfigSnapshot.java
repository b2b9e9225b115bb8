/*
 * An immutable copy of the nine values held by a ConfigSnapshotBuilder, taken once in the
 * constructor, so later changes to the builder's fields do not reach it; policy stays the same
 * object reference.
 */
package unnamed;

public final class ConfigSnapshot {
    public final boolean enabled;
    public final int timeout;
    public final boolean debug;
    public final int priority;
    public final ConfigPolicy policy;
    public final boolean secure;
    public final boolean verbose;
    public final int limit;
    public final int maxRetries;
    public ConfigSnapshot(ConfigSnapshotBuilder config) {
        this.enabled = config.enabled;
        this.timeout = config.timeout;
        this.debug = config.debug;
        this.priority = config.priority;
        this.policy = config.policy;
        this.secure = config.secure;
        this.verbose = config.verbose;
        this.limit = config.limit;
        this.maxRetries = config.maxRetries;
    }
}
