package unnamed;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/** Lays the calendar screens out edge to edge; CalendarInsetsListener pads the content back in. */
public final class WindowStyler {
    public static void apply(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
