/*
 * Picks a scroll helper by platform level: API 35 and newer get a helper bound to the given view,
 * and older levels get one built without the view.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollHelper {
    public final ScrollHelperImpl helper;

    public NestedScrollHelper(NestedScrollView nestedScrollView) {
        if (Build.VERSION.SDK_INT >= 35) {
            helper = new Api35ScrollHelper(nestedScrollView);
        } else {
            helper = new IndexedImpl(12);
        }
    }
}
