/*
 * Static wrappers that pass their arguments straight to platform window-insets calls: building
 * animation bounds and animations, setting insets on a builder, and setting system-bar appearance.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    /**
     * insetsType is a WindowInsets.Type mask and durationMillis a duration in milliseconds.
     */
    public static WindowInsetsAnimation createAnimation(int insetsType, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(insetsType, interpolator, durationMillis);
    }

    public static void noOp() {
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void resetSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        // The second argument is the mask of flags to change; with a mask of 0, no appearance flag
        // is selected.
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }
}
