/*
 * An abstract base that owns its own Matrix and leaves applying a matrix to a Path to subclasses.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathTransform {
    public final Matrix matrix;

    public PathTransform() {
        this.matrix = new Matrix();
    }

    public abstract void transformPath(Matrix matrix, Path path);
}
