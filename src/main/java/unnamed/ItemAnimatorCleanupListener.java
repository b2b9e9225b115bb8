/*
 * Listens to one view holder's ViewPropertyAnimator run. On cancel it resets any translation that
 * had a nonzero delta. On end it detaches itself, reports the holder as finished to the owning
 * ListItemAnimator, removes the holder from the running list and asks the owner to check whether
 * all animations are done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorCleanupListener extends AnimatorListenerAdapter {
    public final ListItemAnimator owner;
    public final androidx.recyclerview.widget.u viewHolder;
    public final int deltaX;
    public final View itemView;
    public final int deltaY;
    public final ViewPropertyAnimator viewPropertyAnimator;

    public ItemAnimatorCleanupListener(
        ListItemAnimator owner,
        androidx.recyclerview.widget.u vh,
        int deltaX,
        View itemView,
        int deltaY,
        ViewPropertyAnimator anim
    ) {
        super();
        this.owner = owner;
        this.viewHolder = vh;
        this.deltaX = deltaX;
        this.itemView = itemView;
        this.deltaY = deltaY;
        this.viewPropertyAnimator = anim;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only an axis with a nonzero delta is reset, so translation on an axis that never moved
        // is left as it was.
        if (deltaX != 0) itemView.setTranslationX(0f);
        if (deltaY != 0) itemView.setTranslationY(0f);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // ViewPropertyAnimator keeps its listener across later animations of the same view, so
        // clearing it stops this listener from firing again.
        viewPropertyAnimator.setListener(null);
        owner.dispatchFinished(viewHolder);
        // The holder is removed before dispatchFinishedWhenDone is called, so runningAnimations no
        // longer contains it at that point.
        owner.runningAnimations.remove(viewHolder);
        owner.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        owner.getClass();
    }
}
