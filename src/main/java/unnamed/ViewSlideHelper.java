/*
 * Horizontal slide strategy: each child's step is its measured width plus right margin, offsets
 * start at zero, and children animate along the X axis.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class ViewSlideHelper extends SlideHelperBase {

  @Override
  public final int getItemSize(View child, ViewGroup.MarginLayoutParams lp) {
    return child.getMeasuredWidth() + lp.rightMargin;
  }

  @Override
  public final int getStartOffset() {
    return 0;
  }

  @Override
  public final ViewPropertyAnimator animateTranslation(int tx, View child) {
    return child.animate()
        .translationX(tx);
  }
}
