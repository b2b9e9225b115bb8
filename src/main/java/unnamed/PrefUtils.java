package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Reads and writes values in the app's default shared preferences. A failure is logged and the
 * default is returned; writes are applied asynchronously.
 */
public final class PrefUtils {
    private PrefUtils() {
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            return preferences.getString(String.valueOf(key), defaultValue);
        } catch (Exception e) {
            Log.w("PrefUtils", e);
            return defaultValue;
        }
    }

    public static void putStringPref(Context context, String key, String value) {
        try {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putString(String.valueOf(key), value);
            edit.apply();
        } catch (Exception e) {
            Log.w("PrefUtils", e);
        }
    }

    public static Boolean getBooleanPref(Context context, String key, Boolean defaultValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            return preferences.getBoolean(key, defaultValue);
        } catch (Exception e) {
            Log.w("PrefUtils", e);
            return defaultValue;
        }
    }
}
