package unnamed;

import android.content.Context;

/** The calendar's "show lunar dates" setting (com.android.calendar_preferences/preferences_show_lunar). */
public final class LunarCalendarUtil {
    private LunarCalendarUtil() {
    }

    public static boolean isLunarEnabled(Context context) {
        return context.getSharedPreferences("com.android.calendar_preferences", 0).getBoolean("preferences_show_lunar", false);
    }
}
