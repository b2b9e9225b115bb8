/*
 * Turns a cancelled animation into a finished one by ending the animator at cancellation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndOnCancelListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationCancel(Animator animator) {
        // end() jumps the animator to completion
        animator.end();
    }

}
