package unnamed;

import android.view.WindowInsetsController;

/** System bar appearance on API 30 and newer: light icons on the status bar. */
public final class InsetsControllerHelper {
    public static void applyAppearance(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
