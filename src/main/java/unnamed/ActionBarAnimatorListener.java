/*
 * Listens to an action bar overlay animation and resets two fields of the ActionBarOverlayLayout
 * when that animation stops. The end path and the cancel path run the same steps, so the layout is
 * left in the same state either way.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarAnimatorListener extends AnimatorListenerAdapter {
	public final ActionBarOverlayLayout layout;

	public ActionBarAnimatorListener(ActionBarOverlayLayout layout) {
		super();
		this.layout = layout;
	}

	/**
	 * Sets the layout's w to null and j to false, the same two steps as onAnimationEnd.
	 */
	@Override
	public final void onAnimationCancel(Animator animation) {
		this.layout.w = null;
		this.layout.j = false;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		this.layout.w = null;
		this.layout.j = false;
	}
}
