/*
 * Copies each animated value of a ValueAnimator onto the alpha of host.fadeView; the cast requires
 * the animator to produce Float values.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final FadeHost host;

    public AlphaAnimatorListener(FadeHost host) {
        this.host = host;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.host.fadeView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
