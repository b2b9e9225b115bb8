/*
 * Margin-aware layout parameters whose constructors each forward to the matching
 * MarginLayoutParams constructor: explicit width and height, XML attributes, or another params
 * object.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends ViewGroup.MarginLayoutParams {
    public GridLayoutParams(int width, int height) {
        super(width, height);
    }

    public GridLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public GridLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
