package unnamed;

import android.app.Activity;

/** Keeps the activity whose toolbar the main screen set up. */
public final class ToolbarHelper {
    public final Activity activity;

    public ToolbarHelper(Activity activity) {
        this.activity = activity;
    }
}
