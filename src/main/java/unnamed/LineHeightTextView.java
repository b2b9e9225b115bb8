/*
 * Text view that, when a theme boolean enables it, takes a line height from the applied text
 * appearance and sets it. setTextAppearance calls super first, then checks the theme flag, then
 * reads the dimension through firstDimension, recycling each TypedArray it obtains.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.emailonline.officemail.amoemail.R;

public final class LineHeightTextView extends AppCompatTextView {
    // Returns the first non-negative dimension among the given indices, resolving theme attribute references.
    public static int firstDimension(Context context, TypedArray typedArray, int... indices) {
        // -1 means not found. The loop stops at the first index that yields a non-negative size
        // and returns -1 if none does.
        int dimension = -1;
        for (int position = 0; position < indices.length && dimension < 0; position++) {
            int index = indices[position];
            TypedValue typedValue = new TypedValue();
            // TypedValue type 2 is a theme attribute reference, which is resolved against the
            // context's theme. Any other value is read directly as a pixel size.
            if (!typedArray.getValue(index, typedValue) || typedValue.type != 2) {
                dimension = typedArray.getDimensionPixelSize(index, -1);
            } else {
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                dimension = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            }
        }
        return dimension;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // Line height is applied only when this theme attribute resolves to true.
        if (ThemeAttrs.resolveBoolean(context, true, R.attr.textAppearanceLineHeightEnabled)) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(resId, Styleables.textAppearance);
            // Indices 2 and then 4 of the textAppearance styleable are tried in order, resolved
            // with the view's own context rather than the passed one.
            int firstDimension = firstDimension(getContext(), typedArray, 2, 4);
            typedArray.recycle();
            // A negative result means neither index held a size, so the current line height is
            // left unchanged.
            if (firstDimension >= 0) {
                setLineHeight(firstDimension);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
