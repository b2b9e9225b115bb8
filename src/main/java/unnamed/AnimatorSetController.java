/*
 * Stateless singleton that forwards to AnimatorSet: one method seeks the set to a play time in
 * milliseconds, the other reverses it, and both reject a null set through Kotlin's parameter
 * check.
 */
package unnamed;

import android.animation.AnimatorSet;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorSetController {
    public static final AnimatorSetController INSTANCE = new AnimatorSetController();

    public final void setPlayTime(AnimatorSet animatorSet, long playTime) {
        Intrinsics.checkNotNullParameter(animatorSet, "animatorSet");
        animatorSet.setCurrentPlayTime(playTime);
    }

    public final void reverseAnimation(AnimatorSet animatorSet) {
        Intrinsics.checkNotNullParameter(animatorSet, "animatorSet");
        animatorSet.reverse();
    }
}
