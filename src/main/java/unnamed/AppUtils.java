package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;

/**
 * App helpers: open a web page, read a theme colour.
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

    /** Logs a screen or action event to the app's analytics. */
    public static void logEvent(String name) {
        AbstractDecoder.getAnalytics().logEvent(new Bundle(), name);
    }

    /** Whether the app's mail sync service (EmailService) is running now. */
    public static boolean isEmailServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("com.obmevik.emailavn.service.EmailService".equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
