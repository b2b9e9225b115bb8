package unnamed;

import android.content.Context;
import android.content.Intent;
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
    /** The chosen app theme's drawer header (a drawable name) and primary colour ("#RRGGBB"). */
    public static Theme getTheme(Context context) {
        int index = KeyboardManager.get(context).themeIndex;
        int colorId = context.getResources().getIdentifier("theme" + index, "color", context.getPackageName());
        int color = context.getColor(colorId != 0 ? colorId : com.emailonline.officemail.amoemail.R.color.theme0);
        return new Theme("ic_main_header", String.format("#%06X", color & 0xFFFFFF));
    }

    public static final class Theme {
        public final String headerImage;
        public final String primaryColor;

        public Theme(String headerImage, String primaryColor) {
            this.headerImage = headerImage;
            this.primaryColor = primaryColor;
        }
    }

    /** Opens the calendar home; source says where from (toolbar, drawer, agenda_card, ...). */
    public static Intent createHomeIntent(Context context, String source) {
        return new Intent(context, com.quaridor.calendar.home.CalendarHomeActivity.class).putExtra("source", source);
    }
}
