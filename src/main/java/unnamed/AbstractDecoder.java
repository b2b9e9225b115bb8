package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmevik.emailavn.common.BaseApplication;

/** Small settings kept in the app's "Preference" file, and the app's analytics log. */
public final class AbstractDecoder {
    private AbstractDecoder() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("Preference", Context.MODE_PRIVATE);
    }

    public static Integer getIntPref(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putIntPref(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static Boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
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
