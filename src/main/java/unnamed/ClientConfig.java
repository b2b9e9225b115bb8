package unnamed;

/** The views of a full-screen ad page: first the close button, second the ad's views (NativeAdBinding), third the shimmer placeholder. */
public final class ClientConfig {
    public Object first;
    public Object second;
    public Object third;
}
