/*
 * Builds AdMob requests with content-rating extras, hands out ad-unit id arrays and timing or
 * count settings, and counts ad clicks within a reset window. When the static isAdsTest flag is
 * set, most getters return fixed values; otherwise they delegate to LoggerSync or read keys from
 * AppConfigProvider storage. Click counting shares the static timeClick with checkTimeResetIfNeed.
 * updateClickAds and updateClickOpenBeta first call that method, which clears the counters once
 * the reset window has passed or the stored server date has changed. They then raise their own
 * counter until it reaches a configured limit.
 */
package com.core.adslib.sdk.openbeta;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.core.support.baselib.AppConfigProvider;
import com.core.support.baselib.AdsRemoteConfig;
import com.core.support.baselib.LoggerSync;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.reklamup.ads.admob.AdmobCustomEventBanner;
import com.reklamup.ads.admob.AdmobCustomEventInterstitial;
import com.reklamup.ads.admob.AdmobCustomEventRewarded;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.emailonline.officemail.amoemail.R;

import unnamed.AppContextHolder;

public class AdsTestUtils {

    /**
     * Time in milliseconds of the last checkTimeResetIfNeed call. The click updaters use it to
     * ignore calls that come within 2500 ms of it.
     */
    private static long timeClick = 0;
    /**
     * When true, many getters return fixed values instead of configured ones, the logs methods
     * print, and request builders register this device as a test device.
     */
    private static boolean isAdsTest = false;

    /**
     * adType must be non-null because equals is called on it. Any value other than "banner" or
     * "rewarded" attaches the extras to the interstitial custom event.
     */
    public static AdRequest getDefaultAdRequest(Context mContext, String adType) {
        if (isAdsTest) {
            // setRequestConfiguration is global in the Mobile Ads SDK, so the test device id
            // applies to every later request, not just this one.
            RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(getTestDevice(mContext)).build();
            MobileAds.setRequestConfiguration(configuration);
        }
        Bundle extras = new Bundle();
        String filter = getAdmob_fil(mContext);
        extras.putString("max_ad_content_rating", filter);
        extras.putString("npa", "1");
        // When the filter contains "MA", the request carries an empty AdMob bundle, so neither the
        // rating nor "npa" is sent.
        if (filter.contains("MA")) {
            return new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                    .build();
        } else {
            AdRequest.Builder adBuilder = new AdRequest.Builder();
            // The same extras bundle goes to the AdMob adapter and to one custom-event adapter, so
            // both see the same rating.
            adBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            if (adType.equals("banner")) {
                adBuilder.addNetworkExtrasBundle(AdmobCustomEventBanner.class, extras);
            } else if (adType.equals("rewarded")) {
                adBuilder.addNetworkExtrasBundle(AdmobCustomEventRewarded.class, extras);
            } else {
                adBuilder.addNetworkExtrasBundle(AdmobCustomEventInterstitial.class, extras);
            }
            return adBuilder.build();
        }
    }

    public static void logs(String tag, String s) {
        if (isAdsTest) {
            Log.e(tag, s);
        }
    }

    public static void logs(String s) {
        if (isAdsTest) {
            Log.e("AdsUtils", s);
        }
    }

    /**
     * Same rating logic as the two-argument overload, but it sends no "npa" extra and attaches no
     * custom-event bundle.
     */
    public static AdRequest getDefaultAdRequest(Context mContext) {
        if (isAdsTest) {
            RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(getTestDevice(mContext)).build();
            MobileAds.setRequestConfiguration(configuration);
        }
        Bundle extras = new Bundle();
        String filter = getAdmob_fil(mContext);
        extras.putString("max_ad_content_rating", filter);

        if (filter.contains("MA")) {
            return new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                    .build();
        } else {
            AdRequest.Builder adBuilder = new AdRequest.Builder();
            adBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            return adBuilder.build();
        }
    }

    /**
     * Example: with a 10-minute window and the last reset at time T, a call at T+11 min gives
     * 11*60000 - 10*60000 = 60000 ms, which is above zero, so the counters are reset. A call at
     * T+5 min gives a negative value and resets only if the server date string differs from the
     * stored one.
     */
    public static void checkTimeResetIfNeed(Context mContext) {
        // This update also restarts the 2500 ms quiet period that updateClickAds and
        // updateClickOpenBeta check before they do anything.
        timeClick = System.currentTimeMillis();
        // The configured reset value is in minutes and is converted to milliseconds here.
        long time_reset_click = timeClick - getTimeResetClickLocal(mContext) - (getTime_reset_click_ads(mContext) * 60 * 1000);
        String c = getTime_server_current(mContext);
        String s_local = getTimeLocalString(mContext);
        boolean sCheck = c.contentEquals(s_local);
        if (time_reset_click > 0 || !sCheck) {
            setTimeResetClickLocal(mContext, System.currentTimeMillis());
            setCountClickLocal(mContext, 0);
            setCountClickOpenBeta(mContext, 0);
            // The stored date is set to the current server date, so the date check passes until
            // that server value changes.
            setTimeLocalString(mContext, getTime_server_current(mContext));
            logs("checkTimeResetIfNeed");
        }
    }

    /**
     * The configured delay is in seconds; in test mode 5 becomes 5000 ms. The result is true once
     * at least that much time has passed since timeFromLoadedAds.
     */
    public static boolean checkTimeShowAppOpenAvaiable(long timeFromLoadedAds) {
        long timedelay = AdsTestUtils.getTimedelay_appopen_resume(AppContextHolder.INSTANCE.context);
        timedelay *= 1000;
        long delta = System.currentTimeMillis() - timeFromLoadedAds;
        return (delta >= timedelay);
    }

    public static boolean checkUserConsent(Context context) {
        // Stays false until setUserConsent(true) stores 1 under the same key.
        return AppConfigProvider.getInstance(context).getIntData("CheckUserConsent", 0) == 1;
    }

    public static String[] getAdmobAppOpenBeta(Context mContext) {
        return LoggerSync.getAdmobAppOpenBeta(mContext);
    }

    /**
     * Returns "T" when the config is missing, its filter is null, or reading it throws. Otherwise
     * it returns the configured string unchanged.
     */
    public static String getAdmob_fil(Context mContext) {
        String adsFil = "T";
        try {
            AdsRemoteConfig adsRemoteConfig = AppConfigProvider.getInstance(mContext).getUapps();
            if (adsRemoteConfig != null && adsRemoteConfig.getAdmob_fil() != null) {
                adsFil = adsRemoteConfig.getAdmob_fil();
            }
        } catch (Exception ignored) {
        }
        return adsFil;
    }

    public static long getAdsshow_delay(Context mContext) {
        if (isAdsTest) {
            return 3000;
        }
        return LoggerSync.getAdsshow_delay(mContext);
    }

    public static long getAdssplash_delay(Context mContext) {
        if (isAdsTest) {
            return 700;
        }
        return LoggerSync.getAdssplash_delay(mContext);
    }

    public static int getAdstime_delay(Context mContext) {
        if (isAdsTest) {
            return 5;
        }
        return LoggerSync.getAdstime_delay(mContext);
    }

    public static boolean getAllCaseShowInterSplash() {
        // Type 3 counts as a case for both the splash interstitial and open beta;
        // getAllCaseShowOpenBeta accepts 2 or 3.
        return getShowFullOpenType(AppContextHolder.INSTANCE.context) == 1 || getShowFullOpenType(AppContextHolder.INSTANCE.context) == 3;
    }

    public static boolean getAllCaseShowOpenBeta() {
        return getShowFullOpenType(AppContextHolder.INSTANCE.context) == 2 || getShowFullOpenType(AppContextHolder.INSTANCE.context) == 3;
    }

    public static String[] getBannerHomeAds(Context mContext) {
        return LoggerSync.getAdmob_banner_home0(mContext);
    }

    public static String[] getBannerLogin(Context mContext) {
        return LoggerSync.getAdmob_banner_exit2(mContext);
    }

    public static String[] getBannerLogin1(Context mContext) {
        return LoggerSync.getadmob_banner_other1(mContext);
    }

    public static String[] getBannerOtherAds(Context mContext) {
        return LoggerSync.getAdmob_banner_home0(mContext);
    }

    public static boolean getCaseShowOnlyOpenBeta() {
        return getShowFullOpenType(AppContextHolder.INSTANCE.context) == 2;
    }

    public static int getCheck_appopen_resume(Context mContext) {
        if (isAdsTest) {
            return 2;
        }
        return LoggerSync.getCheck_appopen_resume(mContext);
    }

    private static int getCountClickLocal(Context mContext) {
        return AppConfigProvider.getInstance(mContext).getIntData("count_click_local", 0);
    }

    private static int getCountClickOpenBeta(Context mContext) {
        return AppConfigProvider.getInstance(mContext).getIntData("count_click_openbeta", 0);
    }

    public static int getCountShowOpenBeta(Context context) {
        return AppConfigProvider.getInstance(context).getIntData("count_show_openbeta", 0);
    }

    public static int getCount_click_ads(Context mContext) {
        if (isAdsTest) {
            return 5;
        }
        return LoggerSync.getCount_click_ads(mContext);
    }

    public static int getCount_click_openbeta(Context mContext) {
        if (isAdsTest) {
            return 5;
        }
        return LoggerSync.getCount_click_ads(mContext);
    }

    public static int getCount_discard(Context mContext) {
        if (isAdsTest) {
            return 1;
        }
        return LoggerSync.getCount_discard(mContext);
    }

    public static int getCount_editor(Context mContext) {
        if (isAdsTest) {
            return 1;
        }
        return LoggerSync.getCount_editor(mContext);
    }

    public static int getCount_preview_back(Context mContext) {
        if (isAdsTest) {
            return 3;
        }
        return LoggerSync.getCount_preview_back(mContext);
    }

    public static int getCount_preview_camera(Context mContext) {
        return LoggerSync.getCount_preview_camera(mContext);
    }

    public static AdRequest getDefaultAdRequestCollapsible(Context mContext) {
        if (isAdsTest) {
            RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(getTestDevice(mContext)).build();
            MobileAds.setRequestConfiguration(configuration);
        }

        Bundle extras = new Bundle();
        String filter = getAdmob_fil(mContext);
        if (!filter.contains("MA")) {
            extras.putString("max_ad_content_rating", filter);
        }
        extras.putString("collapsible", "bottom");
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        adBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        adBuilder.addNetworkExtrasBundle(AdmobCustomEventBanner.class, extras);
        return adBuilder.build();
    }

    /**
     * In test mode every one of the 14 flags is 1; otherwise the array comes from LoggerSync.
     */
    public static int[] getFlagAds(Context mContext) {
        if (isAdsTest) {
            int[] ads = new int[14];
            for (int i = 0; i < 14; i++) {
                ads[i] = 1;
            }
            return ads;
        }
        return LoggerSync.getFlag_ads_10(mContext);
    }

    public static int getIsNormalPopinapp(Context mContext) {
        if (isAdsTest) {
            return 0;
        }
        return LoggerSync.getIsNormalPopinapp(mContext);
    }

    public static boolean getIs_show_exit_ads(Context mContext) {
        if (isIsAdsTest()) {
            return true;
        }
        return LoggerSync.getIs_show_exit_ads(mContext);
    }

    public static boolean getIs_show_exit_dlg(Context mContext) {
        if (isIsAdsTest()) {
            return true;
        }
        return LoggerSync.getIs_show_exit_dlg(mContext);
    }

    public static boolean getIs_show_ui_update(Context mContext) {
        if (isAdsTest) {
            return false;
        }
        return LoggerSync.getIs_show_ui_update(mContext);
    }

    public static int getIs_showfirst_openbeta(Context mContext) {
        return LoggerSync.getIs_showfirst_openbeta(mContext);
    }

    public static boolean getIsforceupdate(Context mContext) {
        if (isAdsTest) {
            return false;
        }
        return LoggerSync.getIsforceupdate(mContext);
    }

    /**
     * Only a positive configured value is returned; zero, negative, a missing config or an
     * exception all give 0, as does test mode.
     */
    public static int getIsmyads(Context mContext) {
        if (isAdsTest) {
            return 0;
        }
        try {
            AdsRemoteConfig adsRemoteConfig = AppConfigProvider.getInstance(mContext).getUapps();
            if (adsRemoteConfig != null && adsRemoteConfig.getIsmyads() > 0) {
                return adsRemoteConfig.getIsmyads();
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    public static String getMsgRateAppGood(Context mContext) {
        // Joins two localized strings with "<n/>" and "<n>" markers around each part; this variant
        // also adds a period after the second part.
        return "<n/>" + mContext.getString(R.string.goodPart1) + ". <n><n/>" + mContext.getString(R.string.goodPart2) + ".<n>";
    }

    public static String getMsgRateAppNormal(Context mContext) {
        return "<n/>" + mContext.getString(R.string.normalPart1) + ". <n><n/>" + mContext.getString(R.string.normalPart2) + "<n>";
    }

    public static String getMsgRateAppNotGood(Context mContext) {
        return "<n/>" + mContext.getString(R.string.notGoodPart1) + ". <n><n/>" + mContext.getString(R.string.notGoodPart2) + "<n>";
    }

    public static String[] getNativeCollapsible(Context mContext) {
        return LoggerSync.getAdmob_native_setting5(mContext);
    }

    public static String[] getNativeFullScreen(Context mContext) {
        return LoggerSync.getAdmob_native_other6(mContext);
    }

    public static String[] getNativeInMainList(Context mContext) {
        return LoggerSync.getAdmob_native_bottomhome4(mContext);
    }

    public static String[] getNativeLogin(Context mContext) {
        return LoggerSync.getAdmob_native_tophome3(mContext);
    }

    public static String[] getPopInAppAds(Context mContext) {
        return LoggerSync.getAdmob_popup_inapp8(mContext);
    }

    public static String[] getPopInAppDetailAds(Context mContext) {
        return LoggerSync.getAdmob_popup_detail11(mContext);
    }

    public static String[] getPopInAppExitAds(Context mContext) {
        return LoggerSync.getAdmob_popup_exit9(mContext);
    }

    public static String[] getPopOpenAds(Context mContext) {
        return LoggerSync.getAdmob_popup_openapp7(mContext);
    }

    public static String getRewardAdsId(Context mContext) {
        // Takes only the first id of the reward array, so an empty array throws here.
        return LoggerSync.getAdmob_reward10(mContext)[0];
    }

    public static int getShowFullOpenType(Context mContext) {
        return LoggerSync.getShowFullOpenType(mContext);
    }

    public static int getSplash_delay(Context mContext) {
        // A user with an in-app purchase always gets 3, whatever is configured.
        if (isInAppPurchase(mContext)) {
            return 3;
        }
        return LoggerSync.getSplash_delay(mContext);
    }

    public static List<String> getTestDevice(Context context) {
        // The ANDROID_ID is hashed with md5 and uppercased, the form the Mobile Ads SDK expects
        // for a test device id.
        String android_id = md5(android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID)).toUpperCase();
        return Collections.singletonList(android_id);
    }

    private static String getTimeLocalString(Context mContext) {
        return AppConfigProvider.getInstance(mContext).getStringData("time_server_local", "20200101");
    }

    private static long getTimeResetClickLocal(Context mContext) {
        return AppConfigProvider.getInstance(mContext).getLongData("time_reset_click_local", 0);
    }

    public static long getTime_reload_api(Context mContext) {
        if (isAdsTest) {
            return 10;
        }
        return LoggerSync.getTime_reload_api(mContext);
    }

    public static long getTime_reset_click_ads(Context mContext) {
        if (isAdsTest) {
            return 10;
        }
        return LoggerSync.getTime_reset_click_ads(mContext);
    }

    public static String getTime_server_current(Context mContext) {
        if (isAdsTest) {
            return "20210225";
        }
        return LoggerSync.getTime_server_current(mContext);
    }

    public static int getTimedelay_app_open_ads(Context mContext) {
        if (isAdsTest) {
            return 240;
        }
        return LoggerSync.getTimedelay_app_open_ads(mContext);
    }

    public static int getTimedelay_appopen_resume(Context mContext) {
        if (isAdsTest) {
            return 5;
        }
        return LoggerSync.getTimedelay_appopen_resume(mContext);
    }

    public static long getTimedelay_firebase(Context mContext) {
        if (isAdsTest) {
            return 3000;
        }
        return LoggerSync.getTimedelay_firebase(mContext);
    }

    public static long getTimedelay_myserver(Context mContext) {
        return LoggerSync.getTimedelay_myserver(mContext);
    }

    public static long getTimedelay_openbeta(Context mContext) {
        if (isAdsTest) {
            return 5 * 1000;
        }
        return LoggerSync.getTimedelay_openbeta(mContext);
    }

    public static boolean isCaseOnlyShowInterSplash() {
        return getShowFullOpenType(AppContextHolder.INSTANCE.context) == 1;
    }

    public static boolean isCheckCountClickAvaiable(Context mContext) {
        // A null context counts as no clicks left. Otherwise, with a limit of 5, a stored count of
        // 4 gives true and 5 gives false.
        if (mContext == null) return false;
        int cl = getCountClickLocal(mContext);
        int c = getCount_click_ads(mContext);
        return (cl < c);
    }

    public static boolean isCheckFacebookAppInstalled(Context context) {
        return true;
    }

    /**
     * All four packages are checked even after a match, so every installed one is logged. Any
     * exception gives false.
     */
    public static boolean isFacebookAppInstalled(PackageManager pm) {
        try {
            boolean isApp = false;
            if (isPackageInstalled("com.facebook.katana", pm)) {
                logs("isFacebookApp", "com.facebook.katana");
                isApp = true;
            }
            if (isPackageInstalled("com.facebook.mlite", pm)) {
                logs("isFacebookApp", "com.facebook.mlite");
                isApp = true;
            }
            if (isPackageInstalled("com.facebook.orca", pm)) {
                logs("isFacebookApp", "com.facebook.orca");
                isApp = true;
            }
            if (isPackageInstalled("com.facebook.lite", pm)) {
                logs("isFacebookApp", "com.facebook.lite");
                isApp = true;
            }
            return isApp;
        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean isFoceShowOpenBetaByApp(Context mContext) {
        if (isAdsTest) {
            return false;
        }
        // Defaults to true when the key was never stored, but test mode always gives false.
        return AppConfigProvider.getInstance(mContext).getIntData("FoceShowOpenBetaByApp", 1) == 1;
    }

    public static boolean isInAppPurchase(Context mContext) {
        return LoggerSync.getInAppPurchase(mContext);
    }

    public static boolean isIsAdsTest() {
        return isAdsTest;
    }

    public static boolean isNetworkCountryInEU(Context mContext) {
        // Get country from Network
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // The network country is uppercased before lookup because the list holds uppercase codes.
        String countryCodeValue = tm.getNetworkCountryIso();
        return EU_COUNTRY_CODES.contains(countryCodeValue.toUpperCase());
    }

    public static boolean isNewUserUsingApp(Context mContext) {
        // Returns true until setNewUserUsingApp(false) stores 0.
        return AppConfigProvider.getInstance(mContext).getIntData("NewUserUsingApp", 1) == 1;
    }

    public static boolean isOnApplovinOpenSplash(Context mContext) {
        if (isAdsTest) {
            return true;
        }
        try {
            AdsRemoteConfig adsRemoteConfig = AppConfigProvider.getInstance(mContext).getUapps();
            // Test mode, or a positive debug value in the remote config, gives true.
            if (adsRemoteConfig != null && adsRemoteConfig.getDebug() > 0) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // getPackageGids throws NameNotFoundException for a package that is not installed;
            // that case becomes false.
            packageManager.getPackageGids(packageName);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isRateAppDisable(Context mContext) {
        return AppConfigProvider.getInstance(mContext).getIntData("RateAppDisable", 0) == 1;
    }

    public static boolean isUsingApplovinNetwork(Context mContext) {
        // True when the remote config's shortcut value is positive.
        return AppConfigProvider.getInstance(mContext).getUapps().getShortcut() > 0;
    }

    public static void logsi(String tag, String s) {
        if (isAdsTest) {
            Log.i(tag, s);
        }
    }

    /**
     * Each byte is masked with 0xFF to get an unsigned value and padded to two hex digits, so byte
     * 0x0A becomes "0a"; 16 bytes give 32 lowercase hex characters. An empty string is returned if
     * MD5 is unavailable.
     */
    public static String md5(String s) {
        String MD5 = "MD5";
        try {
            MessageDigest digest = MessageDigest.getInstance(MD5);
            // getBytes uses the platform default charset.
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                StringBuilder h = new StringBuilder(Integer.toHexString(0xFF & aMessageDigest));
                while (h.length() < 2)
                    h.insert(0, "0");
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            logs("NoSuchAlgorithmException", e.getMessage());
        }
        return "";
    }

    public static boolean runningOnMainThread() {
        // Compares the main looper's thread with the calling thread, so it works from any thread
        // without a Handler.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    private static void setCountClickLocal(Context mContext, int count) {
        AppConfigProvider.getInstance(mContext).storeInt("count_click_local", count);
    }

    private static void setCountClickOpenBeta(Context mContext, int count) {
        AppConfigProvider.getInstance(mContext).storeInt("count_click_openbeta", count);
    }

    public static void setCountShowOpenBeta(Context context, int count) {
        AppConfigProvider.getInstance(context).storeInt("count_show_openbeta", count);
    }

    public static void setFacebookAppInstalled(Context context, boolean isFacebookApp) {
        // Booleans are stored as 1 or 0 in integer keys, matching the "== 1" checks used by the
        // readers.
        AppConfigProvider.getInstance(context).storeInt("isFacebookApp", isFacebookApp ? 1 : 0);
    }

    public static void setForceShowOpenBetaByApp(Context mContext, boolean isForce) {
        AppConfigProvider.getInstance(mContext).storeInt("FoceShowOpenBetaByApp", isForce ? 1 : 0);
    }

    public static void setInAppPurchase(Context mContext, boolean isInAppPurchase) {
        LoggerSync.setInAppPurchase(mContext, isInAppPurchase);
    }

    public static void setIsAdsTest(boolean isAdsTest) {
        // Sets a process-wide static, so it affects every later getter and request built by this
        // class.
        AdsTestUtils.isAdsTest = isAdsTest;
    }

    public static void setNewUserUsingApp(Context mContext, boolean c) {
        AppConfigProvider.getInstance(mContext).storeInt("NewUserUsingApp", c ? 1 : 0);
    }

    public static void setRateAppDisable(Context mContext, boolean disable) {
        AppConfigProvider.getInstance(mContext).storeInt("RateAppDisable", disable ? 1 : 0);
    }

    private static void setTimeLocalString(Context mContext, String s) {
        AppConfigProvider.getInstance(mContext).storeString("time_server_local", s);
    }

    private static void setTimeResetClickLocal(Context mContext, long c) {
        AppConfigProvider.getInstance(mContext).storeLong("time_reset_click_local", c);
    }

    public static void setUserConsent(Context context, boolean c) {
        AppConfigProvider.getInstance(context).storeInt("CheckUserConsent", c ? 1 : 0);
    }

    /**
     * Returns at once when called within 2500 ms of the last checkTimeResetIfNeed call. Without
     * this, a second call straight after the first would be ignored rather than counted twice.
     */
    public static void updateClickAds(Context mContext) {
        if (System.currentTimeMillis() - timeClick <= 2500) return;
        if (mContext != null) {
            // The reset check runs before the counter is read, so an expired window or a new
            // server date starts the count again from 0.
            checkTimeResetIfNeed(mContext);
            int count_click_local = getCountClickLocal(mContext);
            logs("onAdClicked", " >> " + count_click_local);
            // At the limit the count is not increased. Instead the window start and date are
            // restarted, so the capped count stays until a whole new window passes. For example,
            // with limit 5 and count 5, the count stays at 5 until a later call finds the window
            // has expired.
            if (count_click_local >= getCount_click_ads(mContext)) {
                setTimeResetClickLocal(mContext, System.currentTimeMillis());
                setTimeLocalString(mContext, getTime_server_current(mContext));
            } else {
                count_click_local++;
                setCountClickLocal(mContext, count_click_local);
            }
        }
    }

    /**
     * Same flow as updateClickAds, but it uses the open-beta counter and the limit from
     * getCount_click_openbeta.
     */
    public static void updateClickOpenBeta(Context mContext) {
        if (System.currentTimeMillis() - timeClick <= 2500) return;
        if (mContext != null) {
            checkTimeResetIfNeed(mContext);
            int count_click_local = getCountClickOpenBeta(mContext);
            logs("onAdOpenClicked", " >> " + count_click_local);

            if (count_click_local >= getCount_click_openbeta(mContext)) {
                setTimeResetClickLocal(mContext, System.currentTimeMillis());
                setTimeLocalString(mContext, getTime_server_current(mContext));
            } else {
                count_click_local++;
                setCountClickOpenBeta(mContext, count_click_local);
            }
        }
    }

    /**
     * Lookup table for isNetworkCountryInEU. As a static field it is set up when the class
     * initializes, even though it is declared after the methods that use it.
     */
    private static final List<String> EU_COUNTRY_CODES = Arrays.asList(

            "AT", // Austria
            "BE", // Belgium
            "BG", // Bulgaria
            "CY", // Cyprus
            "CZ", // Czechia
            "DE", // Germany
            "DK", // Denmark
            "EE", // Estonia
            "ES", // Spain
            "FI", // Finland
            "FR", // France
            "GR", // Greece
            "HR", // Croatia
            "HU", // Hungary
            "IE", // Ireland
            "IT", // Italy
            "LT", // Lithuania
            "LU", // Luxembourg
            "LV", // Latvia
            "MT", // Malta
            "NL", // Netherlands
            "PL", // Poland
            "PT", // Portugal
            "RO", // Romania
            "SE", // Sweden
            "SI", // Slovenia
            "SK", // Slovakia
            "GB"  // United Kingdom
    );

}
