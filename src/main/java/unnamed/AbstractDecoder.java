package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmevik.emailavn.common.BaseApplication;

/**
 * Small settings kept in the app's default preferences (where PrefUtils and StringUtils2 keep
 * theirs), and the app's analytics log.
 */
public final class AbstractDecoder {
    private AbstractDecoder() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Integer getIntPref(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putIntPref(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** Closes a stream, ignoring a failure to close. */
    public static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    public static Boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putStringPref(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static Integer getInt(Context context, String key, int defaultValue) {
        return getIntPref(context, key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        putIntPref(context, key, value);
    }

    public static void putString(Context context, String key, String value) {
        putStringPref(context, key, value);
    }

    public static Analytics getAnalytics() {
        return new Analytics(FirebaseAnalytics.getInstance(BaseApplication.Companion.getAppContext()));
    }

    /** Logs named events with their parameters. */
    public static final class Analytics {
        public final FirebaseAnalytics analytics;

        public Analytics(FirebaseAnalytics analytics) {
            this.analytics = analytics;
        }

        public void logEvent(Bundle params, String name) {
            analytics.logEvent(name, params);
        }
    }
}
