package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Copies the Firebase Remote Config values into "Preference" once a fetch completes (once merged
 * into CallbackAdapter3 as its kind 5).
 */
public final class RemoteConfigListener implements OnCompleteListener<Boolean> {
    public final Object target;

    public RemoteConfigListener(Object target) {
        this.target = target;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        FirebaseRemoteConfig mRemoteConfig = ((FirebaseRemoteConfig)((RemoteConfigHolder)this.target).value);
        if(task.isSuccessful()) {
            boolean usingCollapsibleBanner = mRemoteConfig.getBoolean("is_using_admob_collapsible_banner");
            SharedPreferences prefs = AppPrefs.preferences;
            // getClass() throws if AppPrefs.preferences is null, before anything is written for
            // this key.
            prefs.getClass();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("KEY_USING_COLLAPSIBLE_BANNER_ADMOB", usingCollapsibleBanner);
            editor.apply();
            boolean usingNewBannerLogic = mRemoteConfig.getBoolean("using_new_logic_load_banner");
            SharedPreferences prefs2 = AppPrefs.preferences;
            prefs2.getClass();
            SharedPreferences.Editor editor2 = prefs2.edit();
            editor2.putBoolean("USING_NEW_LOGIC_LOAD_BANNER", usingNewBannerLogic);
            editor2.apply();
            boolean autoAdsEnabled = mRemoteConfig.getBoolean("enable_auto_ads");
            SharedPreferences prefs3 = AppPrefs.preferences;
            prefs3.getClass();
            SharedPreferences.Editor editor3 = prefs3.edit();
            editor3.putBoolean("KEY_ENABLE_AUTO_ADS", autoAdsEnabled);
            editor3.apply();
            long clickCap = mRemoteConfig.getLong("number_click_cap");
            SharedPreferences prefs4 = AppPrefs.preferences;
            prefs4.getClass();
            SharedPreferences.Editor editor4 = prefs4.edit();
            // A zero cap is stored as 1. Any other value, including a negative one, is stored
            // unchanged.
            if(clickCap == 0L) {
                clickCap = 1;
            }

            editor4.putLong("KEY_CLICK_CAP", clickCap);
            editor4.apply();
            long clickCapTime = mRemoteConfig.getLong("time_click_cap");
            SharedPreferences prefs5 = AppPrefs.preferences;
            prefs5.getClass();
            SharedPreferences.Editor editor5 = prefs5.edit();
            // A zero time is stored as 10. Other values pass through unchanged.
            if(clickCapTime == 0L) {
                clickCapTime = 10;
            }

            editor5.putLong("KEY_TIME_CLICK_CAP", clickCapTime);
            editor5.apply();
            boolean usingNewLogin = mRemoteConfig.getBoolean("using_new_login");
            SharedPreferences prefs6 = AppPrefs.preferences;
            prefs6.getClass();
            SharedPreferences.Editor editor6 = prefs6.edit();
            editor6.putBoolean("USING_NEW_LOGIN", usingNewLogin);
            editor6.apply();
            // The long is narrowed to int, so out-of-range values wrap; for example, 4294967297 is
            // stored as 1.
            int rangeVersion = (int)mRemoteConfig.getLong("key_range_version");
            SharedPreferences prefs7 = AppPrefs.preferences;
            prefs7.getClass();
            SharedPreferences.Editor editor7 = prefs7.edit();
            editor7.putInt("KEY_RANGE_VERSION_UPDATE", rangeVersion);
            editor7.apply();
            boolean showNativeInMainList = mRemoteConfig.getBoolean("is_show_native_in_main_list");
            SharedPreferences prefs8 = AppPrefs.preferences;
            prefs8.getClass();
            SharedPreferences.Editor editor8 = prefs8.edit();
            editor8.putBoolean("KEY_SHOW_NATIVE_IN_MAIN_LIST", showNativeInMainList);
            editor8.apply();
            boolean showNativeFullScreen = mRemoteConfig.getBoolean("is_show_native_full_screen");
            SharedPreferences prefs9 = AppPrefs.preferences;
            prefs9.getClass();
            SharedPreferences.Editor editor9 = prefs9.edit();
            editor9.putBoolean("KEY_SHOW_NATIVE_FULL_SCREEN", showNativeFullScreen);
            editor9.apply();
            boolean nativeInBottomEnabled = mRemoteConfig.getBoolean("is_enable_native_in_bottom");
            SharedPreferences prefs10 = AppPrefs.preferences;
            prefs10.getClass();
            SharedPreferences.Editor editor10 = prefs10.edit();
            editor10.putBoolean("KEY_ENABLE_NATIVE_BOTTOM_DETAIL", nativeInBottomEnabled);
            editor10.apply();
            boolean loadNativeCollapsible = mRemoteConfig.getBoolean("is_load_native_collapsible");
            SharedPreferences prefs11 = AppPrefs.preferences;
            prefs11.getClass();
            SharedPreferences.Editor editor11 = prefs11.edit();
            editor11.putBoolean("KEY_LOAD_NATIVE_COLLAPSIBLE", loadNativeCollapsible);
            editor11.apply();
            boolean loadBannerBefore = mRemoteConfig.getBoolean("is_load_banner_before");
            SharedPreferences prefs12 = AppPrefs.preferences;
            prefs12.getClass();
            SharedPreferences.Editor editor12 = prefs12.edit();
            editor12.putBoolean("KEY_LOAD_BANNER_BEFORE_NATIVE", loadBannerBefore);
            editor12.apply();
            long nativeTypeInMainList = mRemoteConfig.getLong("type_native_in_main_list");
            SharedPreferences prefs13 = AppPrefs.preferences;
            prefs13.getClass();
            SharedPreferences.Editor editor13 = prefs13.edit();
            editor13.putLong("KEY_TYPE_NATIVE_IN_MAIN_LIST", nativeTypeInMainList);
            editor13.apply();
            boolean welcomeBackEnabled = mRemoteConfig.getBoolean("welcome_back_enabled");
            SharedPreferences prefs14 = AppPrefs.preferences;
            prefs14.getClass();
            SharedPreferences.Editor editor14 = prefs14.edit();
            editor14.putBoolean("KEY_WELCOME_BACK_ENABLED", welcomeBackEnabled);
            editor14.apply();
            long welcomeBackDelay = mRemoteConfig.getLong("welcome_back_delay_ms");
            SharedPreferences prefs15 = AppPrefs.preferences;
            prefs15.getClass();
            SharedPreferences.Editor editor15 = prefs15.edit();
            editor15.putLong("KEY_WELCOME_BACK_DELAY_MS", welcomeBackDelay);
            editor15.apply();
            long welcomeBackLoadTimeout = mRemoteConfig.getLong("welcome_back_load_timeout_ms");
            SharedPreferences prefs16 = AppPrefs.preferences;
            prefs16.getClass();
            SharedPreferences.Editor editor16 = prefs16.edit();
            editor16.putLong("KEY_WELCOME_BACK_LOAD_TIMEOUT_MS", welcomeBackLoadTimeout);
            editor16.apply();
        }
    }
}
