/*
 * Drops clicks while a shared flag is off. The first click turns the flag off, posts a reset to
 * the main looper and runs onDebouncedClick.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static final Runnable resetRunnable = () -> clickEnabled = true;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so one click blocks every instance until the posted reset runs.
     */
    public static boolean clickEnabled = true;

    public abstract void onDebouncedClick(View view);

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (clickEnabled) {
            clickEnabled = false;
            mainHandler.post(resetRunnable);
            onDebouncedClick(view);
        }
    }
}
