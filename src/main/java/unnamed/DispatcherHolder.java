package unnamed;

public abstract class DispatcherHolder {
    /**
     * Exposes DispatchLevel.DEFAULT as the shared default level.
     */
    public static final DispatchLevel defaultLevel = DispatchLevel.DEFAULT;

    static {
        int level = LogConfig.level;
    }
}
