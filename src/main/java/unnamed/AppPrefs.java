package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's "Preference" file (set by BaseApplication, both names hold the same file) and the
 * view lookup used by the view bindings.
 */
public final class AppPrefs {
    public static final AppPrefs INSTANCE = new AppPrefs();

    public static SharedPreferences prefs;
    public static SharedPreferences preferences;

    /** Finds the view with this id among the children of root (not root itself), or null. */
    public static <T extends View> T findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static <T extends View> T findView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** How many times the notification permission has been asked for. */
    public static int getPermissionRequestCount() {
        return prefs.getInt("KEY_NOTIFICATION_PERMISSION_REQUEST_COUNT", 0);
    }

    public static void setPermissionRequestCount(int count) {
        prefs.edit().putInt("KEY_NOTIFICATION_PERMISSION_REQUEST_COUNT", count).apply();
    }

    /** Logs a calendar event to analytics; source, result and count are left out when null. */
    public static void logEvent(Context context, String name, String source, String result, Integer count) {
        Bundle params = new Bundle();
        if (source != null) {
            params.putString("source", source);
        }
        if (result != null) {
            params.putString("result", result);
        }
        if (count != null) {
            params.putInt("count", count);
        }
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent(name, params);
    }

    /** logEvent with its defaults (the bits of mask name the arguments left at their defaults). */
    public static void logEventDefault(Context context, String name, String source, String result, Integer count, int mask) {
        logEvent(context, name, source, result, count);
    }
}
