package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Edge to edge (androidx.activity's enableEdgeToEdge under another name): installs the decor,
 * lets the content draw behind transparent system bars; the content view pads itself by the insets.
 */
public final class ContentViewManager {
    public static void applyTo(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
