package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/** ButterKnife's view look-ups (butterknife.internal.Utils) under the names two bindings use. */
public final class jo5 {
    private jo5() {
    }

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static View b(View source, String who, int id) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
