package unnamed;

import android.animation.ObjectAnimator;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

/** The welcome-back overlay that covers the screen while the app-open ad is awaited. */
public final class WelcomeBackOverlay {
    public WelcomeBackViews views;
    public OnBackPressedCallback backCallback;
    public ObjectAnimator progressAnimator;

    /** Stops the progress, gives back presses back to the screen and takes the overlay off. */
    public final void clear() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (views != null && views.root != null && views.root.getParent() instanceof ViewGroup) {
            ((ViewGroup) views.root.getParent()).removeView(views.root);
        }
        views = null;
    }
}
