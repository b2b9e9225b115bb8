/*
 * Finishes a fade on the holder's target, which must be a FadeViewHolder. Showing makes its view
 * visible. Hiding resets the view's alpha to 1, then cancels and drops its animator.
 */
package unnamed;

import android.view.View;

public final class AnimatorFadeListener extends AnimatorListenerBase {
    public final DispatchRunnable3 holder;

    public AnimatorFadeListener(DispatchRunnable3 holder) {
        this.holder = holder;
    }

    @Override
    public final void onShow() {
        DispatchRunnable3 h = this.holder;
        ((FadeViewHolder) h.target).view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onHide() {
        DispatchRunnable3 h = this.holder;
        FadeViewHolder fh = (FadeViewHolder) h.target;
        fh.view.setAlpha(1f);

        fh.animator.cancel(null);
        fh.animator = null;
    }
}
