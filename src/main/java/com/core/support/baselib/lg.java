/*
 * Holds static configuration for the ad library. It has a logging helper switched off by a flag, a
 * character table and encoded strings that sh uses to build a key and decode text, an array of
 * fourteen flags, and ad unit id arrays grouped by network and by placement. sh.getStZ passes mW
 * through sh.getStApp3, which rewrites characters using mZ before its last step. Every field is
 * public, static and non-final apart from isDebug, so any code can replace these values at run
 * time and later readers see the change.
 */
package com.core.support.baselib;

import android.util.Log;

public class lg {
    /**
     * Because this is a constant false, neither logs overload ever calls Log.w; set it to true to
     * get output.
     */
    public static final boolean isDebug = false;
    public static void logs(final String str) {logs("lg", str);}
    /**
     * Appending "" turns a null str into the text "null", so Log.w is never handed a null message.
     */
    public static void logs(final String t, final String str) { if (isDebug)Log.w(t, str + ""); }

    /**
     * Entries pair by position: sh.getStApp3 replaces mZ[0] with mZ[3], mZ[1] with mZ[4] and mZ[2]
     * with mZ[5], so reordering or editing any entry changes every value decoded through it.
     */
    public static char[] mZ = {
            ':', '-', '|',
            'X', 'Y', 'z'
    };
    public static String mX = "V1RBNWFFMUdUblpoVlZaUS06cG9iMDR5TzpOT2R8MDk=";

    public static String mE = "cMdXBF/2gr3nUlBnnmWcpdtmmKvzU6ZkySQANLTrEiLJsQ9YtpZEfL0Ov6FO7SOMC+GLLh8Mg3akAdqdeebv6yiwgykDrbwr4thh/CpzksJt4u/L/sxv3v5y+Og3DnGS";
    /**
     * Read only through sh.getStZ, whose result is the key that sh.getApp3(String) hands to
     * ex.decrypt; changing it changes the key for every string decoded that way.
     */
    public static String mW="TFRBNWFFMUdUblpoVlZaUVlYeG9iMDR5T1hOT2R6MDk=";
    /**
     * Fourteen entries, the same as the placement suffixes 0 to 13 used in the array names below,
     * and all start at 1.
     */
    public static int[] flag_ads_10 = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    ///Admob
    ///info:1 unit,1 home
    public static String[] admob_banner_home0 = {"ca-app-pub-0000000000000000/0000000001"};
    ///info:1 unit, 1 other
    public static String[] admob_banner_other1 = {"ca-app-pub-0000000000000000/0000000002"};
    ///info:1 unit, 1 exit dialog
    public static String[] admob_banner_exit2 = {"ca-app-pub-0000000000000000/0000000003"};
    ///info:1 unit, 1 top home
    public static String[] admob_native_tophome3 = {"ca-app-pub-0000000000000000/0000000004"};
    ///info:3 unit, 3 bottom home
    public static String[] admob_native_bottomhome4 = {"ca-app-pub-0000000000000000/0000000005", "ca-app-pub-0000000000000000/0000000006", "ca-app-pub-0000000000000000/0000000007"};
    ///info:1 unit, 1 setting
    public static String[] admob_native_setting5 = {"ca-app-pub-0000000000000000/0000000008"};
    ///info:1 unit, 1 other
    public static String[] admob_native_other6 = {"ca-app-pub-0000000000000000/0000000009"};
    ///info:1 unit,1 popup open app
    public static String[] admob_popup_openapp7 = {"ca-app-pub-0000000000000000/0000000010"};
    ///info:1 unit, 1 popup in app
    public static String[] admob_popup_inapp8 = {"ca-app-pub-0000000000000000/0000000011"};
    ///info:1 unit, 1 popup exit dialog
    public static String[] admob_popup_exit9 = {"ca-app-pub-0000000000000000/0000000012"};
    ///info:1 unit, 1 popup reward
    public static String[] admob_reward10 = {"ca-app-pub-0000000000000000/0000000013"};
    ///info:1 unit,1 popup detail
    public static String[] admob_popup_detail11 = {"ca-app-pub-0000000000000000/0000000014"};
    public static String[] admob_native_new12 = {"ca-app-pub-0000000000000000/0000000015"};
    ///info:1 unit,1 native page
    public static String[] admob_native_page13 = {"ca-app-pub-0000000000000000/0000000016"};
    /**
     * Holds two ids; admob_native_bottomhome4 holds three and every other AdMob array holds one,
     * so code reading these should not assume a single entry.
     */
    public static String[] admob_app_open_beta = {"ca-app-pub-0000000000000000/0000000017",
                                                    "ca-app-pub-0000000000000000/0000000018"};
    /**
     * This array and other_native_page13 contain one empty string, so reading index 0 yields ""
     * rather than null or an index error.
     */
    public static String[] other_reward10 = {""};
    public static String[] other_native_tophome3 = {"ca-app-pub-0000000000000000/0000000019"};
    public static String[] other_native_bottomhome4 = {"ca-app-pub-0000000000000000/0000000020"};
    public static String[] other_native_setting5 = {"ca-app-pub-0000000000000000/0000000021"};
    public static String[] other_native_other6 = {"ca-app-pub-0000000000000000/0000000022"};
    public static String[] other_native_new12 = {"ca-app-pub-0000000000000000/0000000023"};
    public static String[] other_native_page13 = {""};
    /// App Open Resume
    public static String[] admob_app_open_resume = {"ca-app-pub-0000000000000000/0000000024"};
    ///Facebook
    public static String facebookappid = "";
    /**
     * Like facebookappid, every Facebook array holds a single empty string, so index 0 is valid
     * but gives an empty id.
     */
    public static String[] fb_banner_home0 = {""};
    public static String[] fb_banner_other1 = {""};
    public static String[] fb_banner_exit2 = {""};
    public static String[] fb_native_tophome3 = {""};
    public static String[] fb_native_bottomhome4 = {""};
    public static String[] fb_native_setting5 = {""};
    public static String[] fb_native_other6 = {""};
    public static String[] fb_popup_openapp7 = {""};
    public static String[] fb_popup_inapp8 = {""};
    public static String[] fb_popup_exit9 = {""};
    public static String[] fb_reward10 = {""};
    public static String[] fb_popup_detail11 = {""};
    public static String[] fb_native_new12 = {""};
    public static String[] fb_native_page13 = {""};
    ///Other Ads
    public static String other_appid = "";
    /**
     * Also a single empty string, as is other_appid.
     */
    public static String[] other_popup_detail11 = {""};
}
