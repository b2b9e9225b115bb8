package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.obmevik.emailavn.ui.splash.DirectionType;
import com.obmevik.emailavn.ui.splash.SplashActivity;
import com.obmevik.emailavn.ui.splash.ViewStatus;

/**
 * Back on the splash (kind 2): ignored while the splash runs, unless an opening ad is on screen or
 * the splash has finished; then the splash moves on.
 */
public final class BackPressedHandler extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public BackPressedHandler(Object owner, int kind) {
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        SplashAdController viewModel = ((SplashActivity) owner).getViewModel();
        if (viewModel.adManager.isBusy() || viewModel.finished.get()) {
            viewModel.publishResult(new LoadResult(ViewStatus.SUCCESS, DirectionType.ON_BACK_PRESS, null));
        }
    }
}
