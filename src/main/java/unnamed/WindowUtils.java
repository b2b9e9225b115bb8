package unnamed;

import android.view.Window;

/** Edge to edge on API 29 and newer: the system adds no contrast scrim behind the bars. */
public final class WindowUtils {
    public static void setupWindow(Window window) {
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
