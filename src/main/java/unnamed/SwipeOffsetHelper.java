/*
 * Gives the slide helper its horizontal rules for the left edge: the distance to travel is the
 * measured width plus the left margin, and views are moved left by that many pixels.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class SwipeOffsetHelper extends SlideHelperBase {
    @Override
    public final int getSize(View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        return view.getMeasuredWidth() + marginLayoutParams.leftMargin;
    }

    @Override
    public final int getViewEdge() {
        return 2;
    }

    @Override
    public final ViewPropertyAnimator getViewTranslationAnimator(int i, View view) {
        // Negates the offset, so an offset of 120 moves the view 120 pixels to the left.
        return view.animate().translationX((float) (-i));
    }
}
