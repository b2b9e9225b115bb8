package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/** The views of the welcome-back overlay. */
public final class WelcomeBackViews {
    public View root;
    public FrameLayout logoContainer;
    public View glow;
}
