package unnamed;

/**
 * Declares measurement session flags on one factory in the static initializer; only the
 * background-engagement fix flag, defaulting to false, is kept in a field.
 */
public final class SessionFlags implements FlagSource {
    public static final BooleanFlag enableFixBackgroundEngagement;

    static {
        FlagFactory factory = new FlagFactory(UriProvider.get(), true, true);
        enableFixBackgroundEngagement = factory.booleanFlag("measurement.client.sessions.enable_fix_background_engagement", false);
        // The other two flags are registered but their handles are discarded.
        factory.booleanFlag("measurement.client.sessions.enable_pause_engagement_in_background", true);
        factory.longFlag(0L, "measurement.id.client.sessions.enable_fix_background_engagement");
    }
}
