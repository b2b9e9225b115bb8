/*
 * Keeps an overlay copy of a view on the scene root's overlay while a transition animates, and
 * removes it when the animation or transition finishes. Pausing removes the overlay and resuming
 * adds it back. A reverse start re-adds it and tags the transitioning view with it. The active
 * flag ensures a transition completion removes the overlay only if removeOverlay has not already
 * run.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.emailonline.officemail.amoemail.R;

public final class OverlayRemovalListener extends AnimatorListenerAdapter implements TransitionEventListener {
    /**
     * Cleared by removeOverlay and set again on a reverse start; onTransitionComplete acts only
     * while it is true.
     */
    public boolean active = true;
    public final TransitionController transition;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View transitioningView;

    @Override
    public final void onTransitionStart(SceneTransition transitionArg) {
    }

    @Override
    public final void onTransitionCancel() {
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionEnd(SceneTransition transitionArg) {
        // Unregisters itself so it gets no further transition callbacks.
        transitionArg.removeListener(this);
    }

    @Override
    public final void onTransitionComplete(SceneTransition transitionArg) {
        if (this.active) {
            removeOverlay();
        }
    }

    public OverlayRemovalListener(TransitionController intermediateTransition, ViewGroup sceneRoot, View overlayView, View transitioningView) {
        this.transition = intermediateTransition;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.transitioningView = transitioningView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        removeOverlay();
    }

    @Override
    public final void onAnimationPause(Animator animation) {
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void onAnimationResume(Animator animation) {
        View view = this.overlayView;
        // A detached overlay view is added back. If it already has a parent, the transition is
        // finished instead.
        if (view.getParent() == null) {
            this.sceneRoot.getOverlay().add(view);
        } else {
            this.transition.finish();
        }
    }

    @Override
    public final void onAnimationStart(Animator animation, boolean isReverse) {
        // Only a reverse start re-tags and re-adds the overlay; a forward start does nothing.
        if (isReverse) {
            this.transitioningView.setTag(R.id.save_overlay_view, this.overlayView);
            this.sceneRoot.getOverlay().add(this.overlayView);
            this.active = true;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        // Only a forward end removes the overlay; a reverse end leaves it in place.
        if (!isReverse) {
            removeOverlay();
        }
    }

    public final void removeOverlay() {
        // Clears the tag so the transitioning view no longer refers to the removed overlay.
        this.transitioningView.setTag(R.id.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        this.active = false;
    }
}
