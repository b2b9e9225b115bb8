/*
 * Maps a descendant view's bounds into the coordinate space of a TextInputLayout ancestor.
 * getDescendantRect starts from the descendant's own box (0, 0, width, height), builds a matrix
 * with getDescendantMatrix by walking up the parent chain, and maps the box through that matrix.
 * The Matrix and RectF are reused per thread through ThreadLocal caches, so after the first call
 * on a thread no new objects are allocated.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputLayout;

public abstract class DescendantRectUtils {
    public static final ThreadLocal matrixCache = new ThreadLocal<>();
    public static final ThreadLocal rectFCache = new ThreadLocal<>();

    public static void getDescendantRect(TextInputLayout parent, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        ThreadLocal matrices = matrixCache;
        Matrix m = (Matrix)matrices.get();
        if(m == null) {
            m = new Matrix();
            matrices.set(m);
        }
        else {
            // A reused matrix must be reset, because getDescendantMatrix only pre-multiplies onto
            // whatever the matrix already holds.
            m.reset();
        }
        DescendantRectUtils.getDescendantMatrix(parent, descendant, m);
        ThreadLocal rects = rectFCache;
        RectF rectF = (RectF)rects.get();
        if(rectF == null) {
            rectF = new RectF();
            rects.set(rectF);
        }

        rectF.set(out);
        m.mapRect(rectF);
        // Rounds each edge by adding 0.5 and truncating, so 10.4 becomes 10 and 10.6 becomes 11.
        // For negative values truncation goes toward zero, so -0.6 becomes 0.
        out.set(((int)(rectF.left + 0.5f)), ((int)(rectF.top + 0.5f)), ((int)(rectF.right + 0.5f)), ((int)(rectF.bottom + 0.5f)));
    }

    public static void getDescendantMatrix(TextInputLayout ancestor, View view, Matrix matrix) {
        ViewParent parentView = view.getParent();
        // The recursion reaches the highest parent below the ancestor first, so each level's
        // position and scroll are applied in parent-to-child order. The ancestor's own scroll is
        // never subtracted.
        if((parentView instanceof View) && parentView != ancestor) {
            DescendantRectUtils.getDescendantMatrix(ancestor, ((View)parentView), matrix);
            matrix.preTranslate(((float)(-((View)parentView).getScrollX())), ((float)(-((View)parentView).getScrollY())));
        }

        matrix.preTranslate(((float)view.getLeft()), ((float)view.getTop()));
        // The view's own transform is concatenated only when it is not the identity.
        if(!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
