package unnamed;

/** A shared default instance that a merged Unity Ads lambda returns (LazyProvider kind 1); nothing in the app reads it. */
public final class SharedDefaults {
    public static final SharedDefaults INSTANCE = new SharedDefaults();
}
