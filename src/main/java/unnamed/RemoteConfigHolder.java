package unnamed;

/** Keeps the one Firebase Remote Config set up by the first splash, for later splashes. */
public final class RemoteConfigHolder {
    public static RemoteConfigHolder instance;

    public Object value;
}
