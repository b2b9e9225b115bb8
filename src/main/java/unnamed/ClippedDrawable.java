/*
 * Draws the inherited shape with a rectangular region cut out, and draws it unchanged when that
 * rectangle is empty. setClipBounds updates the rectangle in place and redraws only on a real
 * change, and mutate gives the drawable its own ClipState.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ClippedDrawable extends ShapeDrawableBase {
    public static final int FLAGS = 0;
    public ClipState state;

    public ClippedDrawable(WrapperState wrapperState) {
        super(wrapperState);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        if (this.state.clipRect.isEmpty()) {
            super.drawShape(canvas);
            return;
        }
        // save and restore keep the clip-out from affecting whatever the canvas draws afterwards.
        canvas.save();
        canvas.clipOutRect(this.state.clipRect);
        super.drawShape(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable mutate() {
        this.state = new ClipState(this.state);
        return this;
    }

    public final void setClipBounds(float f, float f2, float f3, float f4) {
        RectF rectF = this.state.clipRect;
        // Invalidates only when an edge differs, so setting the same bounds again does not
        // schedule a redraw.
        if (f != rectF.left || f2 != rectF.top || f3 != rectF.right || f4 != rectF.bottom) {
            rectF.set(f, f2, f3, f4);
            invalidateSelf();
        }
    }
}
