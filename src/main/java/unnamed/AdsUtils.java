package unnamed;

/** Whether the splash runs its own opening ad, so that the app-open ad manager does not show a second one there. */
public final class AdsUtils {
    public static volatile boolean splashFlowActive;

    private AdsUtils() {
    }

    public static boolean isSplashFlowActive() {
        return splashFlowActive;
    }
}
