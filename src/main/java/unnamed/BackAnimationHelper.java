/*
 * Drives a predictive back animation for a side-anchored container view. updateBackProgress scales
 * the view about the edge it is anchored to as the gesture progresses, and gives each direct child
 * its own pivot and scale. cancelBackProgress animates the view and its children back toward scale
 * 1. finishBackProgress slides the view off past its anchored edge. The backEvent kept in the base
 * class must be set before cancelling, and cancelling clears it; the scale distances are read from
 * dimension resources once, in the constructor.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.Log;
import android.util.Property;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.emailonline.officemail.amoemail.R;

public final class BackAnimationHelper extends BackHelperBase {
    /**
     * Maximum scale distances in pixels; updateBackProgress divides them by the view's current
     * width or height to get scale fractions.
     */
    public final float distanceY;
    public final float growDistanceX;
    public final float shrinkDistanceX;

    public BackAnimationHelper(View view) {
        super(view);
        Resources resources = view.getResources();
        this.shrinkDistanceX = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.growDistanceX = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.distanceY = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    /**
     * Reads and then clears backEvent, so without a prior back event it only logs a warning, and a
     * second cancel in a row does nothing.
     */
    public final void cancelBackProgress() {
        BackEventInfo backEventInfo = this.backEvent;
        if (backEventInfo == null) {
            Log.w("MaterialBackHelper", "Must call startBackProgress() and updateBackProgress() before cancelBackProgress()");
        }
        this.backEvent = null;
        if (backEventInfo == null) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        View targetView = this.view;
        animatorSet.playTogether(ObjectAnimator.ofFloat(targetView, (Property<View, Float>) View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(targetView, (Property<View, Float>) View.SCALE_Y, 1.0f));
        if (targetView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) targetView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), (Property<View, Float>) View.SCALE_Y, 1.0f));
            }
        }
        animatorSet.setDuration(cancelDuration);
        animatorSet.start();
    }

    /**
     * The slide distance is the scaled width plus the margin on the anchored side. For example,
     * width 300 at scaleX 0.95 with leftMargin 16 gives 285 + 16 = 301, and a left-anchored view
     * animates to translationX -301. swipeFromLeft is true when swipeEdge is 0.
     */
    public final void finishBackProgress(BackEventInfo backEventInfo, int gravity, AnimatorListenerAdapter animatorListenerAdapter, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        boolean gravityLeft = true;
        boolean swipeFromLeft = backEventInfo.swipeEdge == 0;
        View targetView = this.view;
        // Masking with 3 tests the resolved absolute gravity for LEFT, which has the value 3, so a
        // start gravity is mapped through the layout direction first.
        if ((Gravity.getAbsoluteGravity(gravity, targetView.getLayoutDirection()) & 3) != 3) {
            gravityLeft = false;
        }
        float width = targetView.getWidth() * targetView.getScaleX();
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        int margin = 0;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            margin = gravityLeft ? marginLayoutParams.leftMargin : marginLayoutParams.rightMargin;
        }
        float distance = width + margin;
        float[] fArr = new float[1];
        // Slide the view off toward the edge it is anchored to.
        fArr[0] = gravityLeft ? -distance : distance;
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(targetView, (Property<View, Float>) View.TRANSLATION_X, fArr);
        if (animatorUpdateListener != null) {
            ofFloat.addUpdateListener(animatorUpdateListener);
        }
        ofFloat.setInterpolator(new BackInterpolator());
        // The duration comes from the gesture's progress, passed to Lerp.lerpDuration together
        // with startDuration and endDuration.
        ofFloat.setDuration(Lerp.lerpDuration(backEventInfo.progress, startDuration, this.endDuration));
        ofFloat.addListener(new BackFinishListener(this, swipeFromLeft, gravity));
        ofFloat.addListener(animatorListenerAdapter);
        ofFloat.start();
    }

    /**
     * Progress first goes through progressInterpolator. The view grows in X when the swipe comes
     * from the side it is anchored to and shrinks otherwise, while Y always shrinks. For example,
     * a growDistanceX of 16px on a 400px-wide view gives growX 0.04.
     */
    public final void updateBackProgress(int gravity, float progress, boolean swipeFromLeft) {
        float interpolated = this.progressInterpolator.getInterpolation(progress);
        View targetView = this.view;
        boolean gravityLeft = (Gravity.getAbsoluteGravity(gravity, targetView.getLayoutDirection()) & 3) == 3;
        boolean expand = swipeFromLeft == gravityLeft;
        int width = targetView.getWidth();
        int height = targetView.getHeight();
        // Returns early when the view has no laid-out size, which also keeps the divisions below
        // from dividing by zero.
        if (width <= 0 || height <= 0) {
            return;
        }
        float shrinkX = this.shrinkDistanceX / width;
        float growX = this.growDistanceX / width;
        float shrinkY = this.distanceY / height;
        // Pivoting on the anchored edge keeps that edge fixed while the view scales.
        targetView.setPivotX(gravityLeft ? 0.0f : width);
        float scaleDeltaX = Lerp.lerp(0.0f, expand ? growX : -shrinkX, interpolated);
        float scaleX = scaleDeltaX + 1.0f;
        float scaleY = 1.0f - Lerp.lerp(0.0f, shrinkY, interpolated);
        if (Float.isNaN(scaleX) || Float.isNaN(scaleY)) {
            return;
        }
        targetView.setScaleX(scaleX);
        targetView.setScaleY(scaleY);
        if (targetView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) targetView;
            int i = 0;
            while (i < viewGroup.getChildCount()) {
                View childAt = viewGroup.getChildAt(i);
                // Child pivots are in the child's own coordinates. For a left-anchored parent,
                // width - left places the pivot on the parent's right edge; otherwise -left places
                // it on the parent's left edge. -top always places it on the parent's top.
                childAt.setPivotX(gravityLeft ? (width - childAt.getRight()) + childAt.getWidth() : -childAt.getLeft());
                childAt.setPivotY(-childAt.getTop());
                // Children undo the X change only when the view is expanding. Their Y scale is
                // scaleX / scaleY times the child X scale, and it falls back to 1 when scaleY is
                // 0.
                float childScaleX = expand ? 1.0f - scaleDeltaX : 1.0f;
                float childScaleY = scaleY != 0.0f ? (scaleX / scaleY) * childScaleX : 1.0f;
                if (!Float.isNaN(childScaleX) && !Float.isNaN(childScaleY)) {
                    childAt.setScaleX(childScaleX);
                    childAt.setScaleY(childScaleY);
                }
                i++;
            }
        }
    }
}
