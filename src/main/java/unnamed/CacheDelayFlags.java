/*
 * Declares one long config flag, created with -1 and its key.
 */
package unnamed;

public abstract class CacheDelayFlags {

    public static final ConfigFlag sequentialCacheDelaySeconds = ConfigFlag.of(-1L, "gads:sequential_cache_delay_to_load_seconds");

}
