package unnamed;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/** Lays the calendar screens out edge to edge; CalendarInsetsListener pads the content back in. */
public final class WindowStyler {
    public static void apply(Activity activity) {
        // As androidx's EdgeToEdge does: the decor is made first, so the window's insets
        // controller exists when the screen styles its bars right after.
        activity.getWindow().getDecorView();
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
