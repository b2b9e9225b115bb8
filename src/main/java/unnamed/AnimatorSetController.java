package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorSetController {
    public static final AnimatorSetController INSTANCE = new AnimatorSetController();

    public final void setPlayTime(AnimatorSet animatorSet, long playTime) {
        Preconditions.checkNotNullParameter(animatorSet, "animatorSet");
        animatorSet.setCurrentPlayTime(playTime);
    }

    public final void reverseAnimation(AnimatorSet animatorSet) {
        Preconditions.checkNotNullParameter(animatorSet, "animatorSet");
        animatorSet.reverse();
    }
}
