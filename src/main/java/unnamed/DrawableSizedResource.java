/*
 * Wraps a Drawable as a resource whose recycle does nothing and whose size is estimated from its
 * intrinsic dimensions.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableSizedResource extends BaseResource {
    @Override
    public final Class getResourceClass() {
        return drawable.getClass();
    }

    @Override
    public final void recycle() {

    }

    @Override
    public final int getSize() {
    // At 4 bytes per pixel, 100×50 gives 20000; a product of zero or a negative one gives 1.
    return Math.max(1,drawable.getIntrinsicWidth()*drawable.getIntrinsicHeight()*4);
    }

    public DrawableSizedResource(Drawable drawable) {
        super(drawable);
    }
}
