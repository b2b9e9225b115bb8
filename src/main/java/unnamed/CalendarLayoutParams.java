/*
 * Layout parameters that add a gravity and a position to the base parameters. Only the
 * width/height constructor sets defaults, gravity -1 and position 0. The other constructors leave
 * both at Java's default of 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CalendarLayoutParams extends BaseLayoutParams {
    public int gravity;
    public int position;

    public CalendarLayoutParams(int width, int height) {
        super(width, height);
        this.gravity = -1;
        this.position = 0;
    }

    public CalendarLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CalendarLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public CalendarLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
