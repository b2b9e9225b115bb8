/*
 * Saves and reads app state in a private SharedPreferences file named by mD, and decodes
 * configuration strings taken from lg. The first getInstance call creates a shared instance and
 * fixes the Context whose preferences it opens, while the Activity overload keeps refreshing the
 * static activity field. Typed store and get helpers wrap the editor, and higher-level methods
 * build on them: an open-ad timestamp throttle, a purchase flag kept as an int, and a um object
 * kept as JSON. The decoding methods chain ex.Detoken and ex.decrypt, with getStZ deriving the key
 * from lg.mW.
 */
package com.core.support.baselib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class sh {
    public static String mVersion = "versionLong3";

    /**
     * Decrypts first with the key from getStZ, then applies ex.Detoken twice, so str must have
     * been produced by the reverse of exactly these steps.
     */
    public static String getApp3(String str) {
        String decrypted = ex.decrypt(str, getStZ());
        String decoded2 = ex.Detoken(decrypted);
        return ex.Detoken(decoded2);
    }

    /**
     * Applies ex.Detoken twice, swaps the three characters in lg.mZ[0..2] for lg.mZ[3..5], and
     * then applies ex.Detoken once more.
     */
    public static String getStApp3(String str) {
        String str1 = ex.Detoken(ex.Detoken(str));
        str1 = str1.replace(String.valueOf(lg.mZ[0]), String.valueOf(lg.mZ[3]))
                .replace(String.valueOf(lg.mZ[1]), String.valueOf(lg.mZ[4]))
                .replace(String.valueOf(lg.mZ[2]), String.valueOf(lg.mZ[5]));
        return ex.Detoken(str1);
    }

    /**
     * Rebuilds the key from lg.mW on every call; nothing is cached, so a change to lg.mW takes
     * effect at once.
     */
    public static String getStZ() {
        return getStApp3(String.valueOf(lg.mW));
    }

    public static String mLo = "mLocation";
    public static String mTimer = "mTimer";
    ///Save Data
    public static String mD = "datalogs_22032025";
    public static String mUapp = "mUapp_data_22032025";

    /**
     * Order differs from the one-argument getApp3: Detoken comes first, then decryption with the
     * caller's key str1, then one more Detoken.
     */
    public static String getApp3(String str, String str1) {
        String decoded64 = ex.Detoken(str);
        String decrypted = ex.decrypt(decoded64, str1);
        return ex.Detoken(decrypted);
    }

    /**
     * Static, so it is shared by all instances; it is set by the Activity constructor and by each
     * call to getInstance(Activity).
     */
    private static Activity mActivity;
    public static sh mInstance;
    private Context mContext;
    private SharedPreferences prefs;


    public sh(Activity mActivity, Context mContext) {
        sh.mActivity = mActivity;
        this.mContext = mContext;
        this.prefs = mContext.getSharedPreferences(mD, Context.MODE_PRIVATE);
    }

    public sh(Context mContext) {
        this.mContext = mContext;
        this.prefs = mContext.getSharedPreferences(mD, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call creates the instance; later calls reuse it even if it was built from
     * another Context, and they only replace mActivity.
     */
    public static sh getInstance(Activity mActivity) {
        if (mInstance == null) {
            mInstance = new sh(mActivity, mActivity);
        }
        sh.mActivity = mActivity;
        return mInstance;
    }

    /**
     * Returns whatever instance already exists; if this overload runs first, mActivity stays unset
     * until getInstance(Activity) is called.
     */
    public static sh getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new sh(mContext);
        }
        return mInstance;
    }

    public SharedPreferences getmW() {
        return prefs;
    }

    /**
     * Every store and get method reads prefs at call time, so later calls go to the replacement.
     */
    public void setmW(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void storeOpAds(long value) {
        storeLong("OpAds", value);
    }

    public long getOpAds() {
        // The default is 10 * 60 * 1000 = 600000 ms when nothing has been stored yet.
        return getLongData("OpAds", 10 * 60 * 1000L);
    }

    public boolean isShowOpAds() {
        // With nothing stored, getOpAds returns 600000, so now minus that far exceeds 600000 and
        // this is true. After storeOpAds(currentTimeMillis), it stays false until more than 600000
        // ms, ten minutes, have passed.
        return System.currentTimeMillis() - getOpAds() > 10 * 60 * 1000;
    }

    public void storeInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // apply makes the value visible to later reads at once and writes it to disk in the
        // background.
        editor.apply();
    }


    public void storeLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void storeString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public long getLongData(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getStringData(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public int getIntData(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLongData(String key) {
        return prefs.getLong(key, 0);
    }

    public String getStringData(String key) {
        return prefs.getString(key, "");
    }

    public um getUapps() {
        Gson mGson = new Gson();
        Type type = new TypeToken<um>() {
        }.getType();
        // The "{}" default makes Gson return an empty um object rather than null before anything
        // is stored.
        return mGson.fromJson(getStringData(mUapp, "{}"), type);
    }

    public void storeU(um uApps) {
        Gson mGson = new Gson();
        Type type = new TypeToken<um>() {
        }.getType();
        // Written as JSON under mUapp, the same key getUapps reads, so renaming fields in um
        // breaks reading data that was already saved.
        storeString(mUapp, mGson.toJson(uApps, type));
    }

    public boolean getInAppPurchase() {
        // Only the stored int 1 counts as purchased; the default 0 and any other value give false.
        return getIntData("MIGfMA0GCSqGSIb3DQ", 0) == 1;
    }

    public void storeInAppPurchase(boolean b) {
        storeInt("MIGfMA0GCSqGSIb3DQ", b ? 1 : 0);
    }

}
