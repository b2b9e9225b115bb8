package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;

/**
 * App helpers: open a web page, read a theme colour, report an event.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** Opens url in the browser; without one, nothing happens. */
    public static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Logger.log(new Object[]{"AppUtils", "no browser for", url});
        }
    }

    /** The colour the context's theme gives attr. */
    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /** Reports a screen or action event to analytics. */
    public static void logEvent(String name) {
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(AppContextHolder.INSTANCE.context).logEvent(name, null);
    }
}
