package unnamed;

import android.content.Context;

/** Calendar helpers: an event's display colour and the recent-search provider's authority. */
public final class ColorResolver {
    private ColorResolver() {
    }

    /** The colour as shown: opaque (the provider stores some without alpha). */
    public static int getDisplayColor(Context context, int color) {
        return color | 0xff000000;
    }

    public static String getSearchAuthority(Context context) {
        return context.getPackageName() + ".CalendarRecentSuggestionsProvider";
    }
}
