package com.core.adslib.sdk.crossads;

import android.content.Context;
import android.content.SharedPreferences;

import com.core.support.baselib.sh;

/** The cross-promotion feed's saved copies (DATA_ENC, DATA_PLA), in one preference file. */
public class SharePrefenceUtils {
    private static final String PREF_NAME = "cross_ads";
    private static SharePrefenceUtils mInstance;
    private final SharedPreferences prefs;

    private SharePrefenceUtils(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SharePrefenceUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharePrefenceUtils(context);
        }
        return mInstance;
    }

    public static void initSharePrefenceUtils(Context context) {
        getInstance(context);
    }

    /** The library's reading of a hidden constant (baselib sh.getApp3); an empty one gives "". */
    public static String getApp3(String str) {
        return sh.getApp3(str);
    }

    public static void putStringPref(Context context, String key, String value) {
        getInstance(context).prefs.edit().putString(key, value).apply();
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        return getInstance(context).prefs.getString(key, defaultValue);
    }
}
