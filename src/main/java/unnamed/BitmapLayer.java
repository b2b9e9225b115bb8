/*
 * Mutable bitmap layer with position, per-axis scale and a selection flag.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapLayer{
    public Bitmap bitmap;
    public float x;
    public float y;
    public float scaleX;
    public float scaleY;
    public boolean selected;
}
