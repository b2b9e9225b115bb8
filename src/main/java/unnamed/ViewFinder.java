package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * ButterKnife's view look-ups (butterknife.internal.Utils) under the argument order the generated
 * bindings use, and ViewBinding's findChildViewById.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findRequiredView(View source, String who, int id) {
        return Utils.findRequiredView(source, id, who);
    }

    /** A view the layout may leave out: null when it is not there. */
    public static View findView(View source, String who, int id) {
        return source.findViewById(id);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findRequiredViewAs(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /** The first direct child of root whose subtree holds a view with this id. */
    public static <T extends View> T findChildViewById(int id, View root) {
        return AppPrefs.findChildViewById(id, root);
    }
}
