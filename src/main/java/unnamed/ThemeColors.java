package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/** Colours of the current theme. */
public final class ThemeColors {
    /** The attribute's colour, or fallback when the theme has none. */
    public static int resolveColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return fallback;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    public static int resolveColor(int attr, View view) {
        return resolveColor(view.getContext(), attr, 0);
    }
}
