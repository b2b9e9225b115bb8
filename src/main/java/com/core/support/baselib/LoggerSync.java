package com.core.support.baselib;

import android.app.Activity;
import android.content.Context;

/**
 * The app's settings from its config server: each getter reads the stored server answer
 * (AppConfigProvider), falling back to the defaults; the purchase flag; loading the answer.
 */
public final class LoggerSync {
    private static AdsRemoteConfig config(Context context) {
        AdsRemoteConfig config = sh.getInstance(context).getUapps();
        return config != null ? config : new AdsRemoteConfig();
    }

    private static String[] ids(String[] served, String[] defaults) {
        return served != null && served.length > 0 ? served : defaults;
    }

    public static boolean getInAppPurchase(Context context) {
        return sh.getInstance(context).getInAppPurchase();
    }

    public static void setInAppPurchase(Context context, boolean purchased) {
        sh.getInstance(context).storeInAppPurchase(purchased);
    }

    public static int[] getFlag_ads_10(Context context) {
        int[] served = config(context).flag_ads_10;
        return served != null && served.length > 0 ? served : lg.flag_ads_10;
    }

    public static String[] getAdmob_banner_home0(Context context) {
        return ids(config(context).admob_banner_home0, lg.admob_banner_home0);
    }

    public static String[] getadmob_banner_other1(Context context) {
        return ids(config(context).admob_banner_other1, lg.admob_banner_other1);
    }

    public static String[] getAdmob_banner_exit2(Context context) {
        return ids(config(context).admob_banner_exit2, lg.admob_banner_exit2);
    }

    public static String[] getAdmob_native_tophome3(Context context) {
        return ids(config(context).admob_native_tophome3, lg.admob_native_tophome3);
    }

    public static String[] getAdmob_native_bottomhome4(Context context) {
        return ids(config(context).admob_native_bottomhome4, lg.admob_native_bottomhome4);
    }

    public static String[] getAdmob_native_setting5(Context context) {
        return ids(config(context).admob_native_setting5, lg.admob_native_setting5);
    }

    public static String[] getAdmob_native_other6(Context context) {
        return ids(config(context).admob_native_other6, lg.admob_native_other6);
    }

    public static String[] getAdmob_popup_openapp7(Context context) {
        return ids(config(context).admob_popup_openapp7, lg.admob_popup_openapp7);
    }

    public static String[] getAdmob_popup_inapp8(Context context) {
        return ids(config(context).admob_popup_inapp8, lg.admob_popup_inapp8);
    }

    public static String[] getAdmob_popup_exit9(Context context) {
        return ids(config(context).admob_popup_exit9, lg.admob_popup_exit9);
    }

    public static String[] getAdmob_reward10(Context context) {
        return ids(config(context).admob_reward10, lg.admob_reward10);
    }

    public static String[] getAdmob_popup_detail11(Context context) {
        return ids(config(context).admob_popup_detail11, lg.admob_popup_detail11);
    }

    public static String[] getAdmob_new12(Context context) {
        return ids(config(context).admob_native_new12, lg.admob_native_new12);
    }

    public static String[] getAdmobAppOpenBeta(Context context) {
        return ids(config(context).admob_app_open_beta, lg.admob_app_open_beta);
    }

    public static String[] getAdmobAppOpenResume(Context context) {
        return ids(config(context).admob_app_open_resume, lg.admob_app_open_resume);
    }

    public static long getAdsshow_delay(Context context) {
        return config(context).adsshow_delay;
    }

    public static long getAdssplash_delay(Context context) {
        return config(context).adssplash_delay;
    }

    public static int getAdstime_delay(Context context) {
        return config(context).adstime_delay;
    }

    public static int getCheck_appopen_resume(Context context) {
        return config(context).check_appopen_resume;
    }

    public static int getCount_click_ads(Context context) {
        return config(context).count_click_ads;
    }

    public static int getCount_discard(Context context) {
        return config(context).count_discard;
    }

    public static int getCount_editor(Context context) {
        return config(context).count_editor;
    }

    public static int getCount_preview_back(Context context) {
        return config(context).count_preview_back;
    }

    public static int getCount_preview_camera(Context context) {
        return config(context).count_preview_camera;
    }

    public static int getIsNormalPopinapp(Context context) {
        return config(context).isNormalPopinapp;
    }

    public static boolean getIs_show_exit_ads(Context context) {
        return config(context).is_show_exit_ads;
    }

    public static boolean getIs_show_exit_dlg(Context context) {
        return config(context).is_show_exit_dlg;
    }

    public static boolean getIs_show_ui_update(Context context) {
        return config(context).is_show_ui_update;
    }

    public static int getIs_showfirst_openbeta(Context context) {
        return config(context).is_showfirst_openbeta;
    }

    public static boolean getIsforceupdate(Context context) {
        return config(context).isforceupdate;
    }

    public static int getShowFullOpenType(Context context) {
        return config(context).showFullOpenType;
    }

    public static int getSplash_delay(Context context) {
        return config(context).splash_delay;
    }

    public static long getTime_reload_api(Context context) {
        return config(context).time_reload_api;
    }

    public static long getTime_reset_click_ads(Context context) {
        return config(context).time_reset_click_ads;
    }

    public static String getTime_server_current(Context context) {
        return config(context).time_server_current;
    }

    public static int getTimedelay_app_open_ads(Context context) {
        return config(context).timedelay_app_open_ads;
    }

    public static int getTimedelay_appopen_resume(Context context) {
        return config(context).timedelay_appopen_resume;
    }

    public static long getTimedelay_firebase(Context context) {
        return config(context).timedelay_firebase;
    }

    public static long getTimedelay_myserver(Context context) {
        return config(context).timedelay_myserver;
    }

    public static long getTimedelay_openbeta(Context context) {
        return config(context).timedelay_openbeta;
    }

    /** Asks the config server for the current answer; the listener hears how it went. */
    public static void loadServerConfig(Activity activity, LoadConfigListener listener) {
        new ex(activity).getV(listener);
    }

    public static void f(Context context, ls listener) {
        new ex(context).getV(listener);
    }

    public static void reloadConfig(Activity activity, ls listener) {
        new ex(activity).getV(listener);
    }
}
