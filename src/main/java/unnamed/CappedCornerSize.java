/*
 * Supplies a corner size capped by the rectangle it is applied to: a negative stored size gives 0,
 * and a size above half the shorter side is cut down to that half.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class CappedCornerSize implements CornerSize {

    public final float absoluteSize;


    public CappedCornerSize(float f) {
        this.absoluteSize = f;
    }

    @Override
    public final float getSize(RectF rectF) {
        // Example: a 100x40 rect caps at 20, so a stored 30 returns 20.
        float min = Math.min(rectF.width() / 2.0f, rectF.height() / 2.0f);
        float f = this.absoluteSize;
        if (f < 0.0f) {
            return 0.0f;
        }
        return f > min ? min : f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CappedCornerSize)) {
            return false;
        }
        return this.absoluteSize == ((CappedCornerSize) obj).absoluteSize;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.absoluteSize)});
    }
}
