/*
 * Holds four view settings read from XML attributes; loadAttributes overwrites only those the
 * attribute set supplies.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ViewAttributes {
    public float scale;
    public int mode;
    public int count;
    public float ratio;

    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.VIEW_ATTRIBUTES);
        // Only attributes actually present are iterated, and each read defaults to the current
        // field value, so unset ones keep their values.
        int attributeCount = array.getIndexCount();
        for (int i = 0; i < attributeCount; i++) {
            int index = array.getIndex(i);
            if(index == 1) {
                this.scale = array.getFloat(index, this.scale);
            }else if(index == 0) {
                // A raw value outside the table's range throws ArrayIndexOutOfBoundsException.
                this.mode = array.getInt(index, this.mode);
                // the raw attribute value is mapped through a lookup table
                this.mode = AdaptiveModeConstants.MODES[this.mode];
            }else if(index == 4) {
                this.count = array.getInt(index, this.count);
            }else if(index == 3) {
                this.ratio = array.getFloat(index, this.ratio);
            }
        }

        // The TypedArray must be recycled after use and must not be read afterwards.
        array.recycle();
    }
}
