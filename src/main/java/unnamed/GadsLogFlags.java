/*
 * Declares one verbose-logging ConfigFlag, keyed by a string and defaulting to false.
 */
package unnamed;

public abstract class GadsLogFlags {
    public static final ConfigFlag VERBOSE_LOGGING_ENABLED = ConfigFlag.create("gads:log:verbose_enabled", false);
}
