/*
 * Keeps the ad library's settings, counters and rate-app state in one private SharedPreferences
 * file named by `preference`, through a singleton that hands out typed getters and setters per
 * key. init must run once with a Context before any no-argument accessor, because they all read
 * the cached `sharedPreferences` field through getSharePreference(). Getters give a fixed default
 * when a key is absent. All writes go through apply-style edits, so they are queued to disk
 * asynchronously but are visible to the next read of the same instance at once.
 */
package com.core.adslib.sdk.important

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal object SharedPreference {
    private const val preference = "Preference"
    const val KEY_SELECTED_THEME_ID = "KEY_SELECTED_THEME_ID"
    private const val KEY_COUNT_OPEN_APP = "KEY_COUNT_OPEN_APP"
    const val KEY_USING_COLLAPSIBLE_BANNER_ADMOB = "KEY_USING_COLLAPSIBLE_BANNER_ADMOB"
    private const val KEY_TIME_CLICK_CAP = "KEY_TIME_CLICK_CAP"
    private const val KEY_CLICK_CAP = "KEY_CLICK_CAP"
    private const val KEY_ENABLE_AUTO_ADS = "KEY_ENABLE_AUTO_ADS"
    private const val LAST_TIME_GMAIL_SIGN_IN = "LAST_TIME_GMAIL_SIGN_IN"
    private const val KEY_COUNT_REQUEST_PERMISSION_NOTI =
        "KEY_COUNT_REQUEST_PERMISSION_NOTI"
    private const val KEY_REQUEST_NOTIFICATION_FIRST_LAUNCHER =
        "KEY_REQUEST_NOTIFICATION_FIRST_LAUNCHER"
    private const val KEY_SHOW_NATIVE_IN_MAIN_LIST = "KEY_SHOW_NATIVE_IN_MAIN_LIST"
    private const val KEY_TYPE_NATIVE_IN_MAIN_LIST = "KEY_TYPE_NATIVE_IN_MAIN_LIST"
    private const val KEY_ENABLE_NATIVE_BOTTOM_DETAIL = "KEY_ENABLE_NATIVE_BOTTOM_DETAIL"
    private const val USING_NEW_LOGIC_LOAD_BANNER = "USING_NEW_LOGIC_LOAD_BANNER"
    private const val USING_NEW_LOGIN = "USING_NEW_LOGIN"
    private const val KEY_LOAD_NATIVE_COLLAPSIBLE = "KEY_LOAD_NATIVE_COLLAPSIBLE"
    private const val KEY_LOAD_BANNER_BEFORE_NATIVE = "KEY_LOAD_BANNER_BEFORE_NATIVE"
    private const val KEY_SHOW_NATIVE_FULL_SCREEN = "KEY_SHOW_NATIVE_FULL_SCREEN"
    private const val KEY_RATE_APP_LATER_TIME = "KEY_RATE_APP_LATER_TIME"
    const val MIN_TIME_REQUEST_RATE_APP_LATER: Int = 3 * 60 * 1000
    private const val KEY_USER_ALREADY_RATED_APP = "KEY_USER_ALREADY_RATED_APP"
    private const val ACCOUNT_ID = "ACCOUNT_ID"
    private const val KEY_RANGE_VERSION_UPDATE = "KEY_RANGE_VERSION_UPDATE"

    /**
     * Cached instance shared by every accessor; stays null until init stores it.
     */
    private var sharedPreferences: SharedPreferences? = null


    // Requires init() to have been called first
    fun getSharePreference(): SharedPreferences {
        // The non-null assertion throws NullPointerException when init has not run yet.
        return sharedPreferences!!
    }

    /**
     * Returns the cached instance when present; otherwise it opens the same file from the given
     * context on each call without storing it, so the no-argument accessors still fail until init
     * runs.
     */
    fun getSharePreference(context: Context): SharedPreferences {
        return this.sharedPreferences ?: run {
            return context.getSharedPreferences(preference, Context.MODE_PRIVATE)
        }
    }

    @JvmStatic
    fun getClickCap(): Long {
        // Falls back to 1 when nothing has been stored.
        return getSharePreference().getLong(KEY_CLICK_CAP, 1)
    }

    @JvmStatic
    fun setClickCap(timeCap: Long) {
        val editor = getSharePreference().edit()
        // Zero is stored as 1, so setClickCap(0) leaves getClickCap() returning 1; negative values
        // are stored unchanged.
        editor.putLong(KEY_CLICK_CAP, if (timeCap == 0L) 1 else timeCap)
        editor.apply()
    }

    @JvmStatic
    fun getTimeSecsCap(): Long {
        // Falls back to 10 when nothing has been stored.
        return getSharePreference().getLong(KEY_TIME_CLICK_CAP, 10)
    }

    @JvmStatic
    fun setTimeSecsCap(timeCap: Long) {
        val editor = getSharePreference().edit()
        // Zero is stored as 10, matching the read default, so setTimeSecsCap(0) and an unset key
        // both read back as 10.
        editor.putLong(KEY_TIME_CLICK_CAP, if (timeCap == 0L) 10 else timeCap)
        editor.apply()
    }

    @JvmStatic
    fun getEnableAutoAds(): Boolean {
        return getSharePreference().getBoolean(KEY_ENABLE_AUTO_ADS, true)
    }

    @JvmStatic
    fun setEnableAutoAds(aBoolean: Boolean) {
        val editor = getSharePreference().edit()
        editor.putBoolean(KEY_ENABLE_AUTO_ADS, aBoolean)
        editor.apply()
    }

    @JvmStatic
    fun getLastTimeSignInGmail(): Long {
        return getSharePreference().getLong(LAST_TIME_GMAIL_SIGN_IN, 0L)
    }

    @JvmStatic
    fun setLastTimeSignInGmail(time: Long) {
        // edit(commit = false) writes with apply, so the call returns before the value reaches
        // disk.
        getSharePreference().edit(commit = false) {
            putLong(LAST_TIME_GMAIL_SIGN_IN, time)
        }
    }

    fun getThemeId(): Int {
        return getSharePreference().getInt(KEY_SELECTED_THEME_ID, 0)
    }

    fun setThemeId(themeId: Int) {
        val editor = getSharePreference().edit()
        editor.putInt(KEY_SELECTED_THEME_ID, themeId)
        editor.apply()
    }

    fun init(context: Context) {
        // Only the first call stores an instance; later calls with any other context leave the
        // cached one in place.
        if (sharedPreferences == null) {
            this.sharedPreferences =
                context.getSharedPreferences(preference, Context.MODE_PRIVATE)
        }
    }

    @JvmStatic
    fun getCountToOpenMain(): Int {
        return getSharePreference().getInt(KEY_COUNT_OPEN_APP, 0)
    }

    @JvmStatic
    fun setCountToOpenMain(count: Int) {
        val editor = getSharePreference().edit()
        editor.putInt(KEY_COUNT_OPEN_APP, count)
        editor.apply()
    }

    @JvmStatic
    fun getCountRequestNotification(): Int {
        // Starts at 0; nothing here increments it, so callers must read, add and store it back
        // through setCountRequestNotification.
        return getSharePreference().getInt(KEY_COUNT_REQUEST_PERMISSION_NOTI, 0)
    }

    @JvmStatic
    fun getRequestNotificationFirstLauncher(): Boolean {
        return getSharePreference().getBoolean(
            KEY_REQUEST_NOTIFICATION_FIRST_LAUNCHER,
            true
        )
    }

    @JvmStatic
    fun setRequestNotificationFirstLauncher(aBoolean: Boolean) {
        getSharePreference().edit(commit = false) {
            putBoolean(KEY_REQUEST_NOTIFICATION_FIRST_LAUNCHER, aBoolean)
        }
    }

    @JvmStatic
    fun isUsingNativeInMainList(): Boolean {
        return getSharePreference().getBoolean(KEY_SHOW_NATIVE_IN_MAIN_LIST, true)
    }

    @JvmStatic
    fun setUsingNativeInMainList(aBoolean: Boolean) {
        getSharePreference().edit(commit = false) {
            putBoolean(KEY_SHOW_NATIVE_IN_MAIN_LIST, aBoolean)
        }
    }

    @JvmStatic
    fun getTypeNativeInMainList(): Long {
        // Falls back to 2 when the key is absent.
        return getSharePreference().getLong(KEY_TYPE_NATIVE_IN_MAIN_LIST, 2)
    }

    @JvmStatic
    fun setTypeNativeInMainList(aLong: Long) {
        getSharePreference().edit(commit = false) {
            putLong(KEY_TYPE_NATIVE_IN_MAIN_LIST, aLong)
        }
    }

    @JvmStatic
    fun setEnableNativeInBottomDetailMail(isEnable: Boolean) {
        getSharePreference().edit(commit = false) {
            putBoolean(KEY_ENABLE_NATIVE_BOTTOM_DETAIL, isEnable)
        }
    }

    @JvmStatic
    fun isEnableNativeInBottomDetailMail(): Boolean {
        return getSharePreference().getBoolean(KEY_ENABLE_NATIVE_BOTTOM_DETAIL, true)
    }

    @JvmStatic
    fun setCountRequestNotification(count: Int) {
        val editor = getSharePreference().edit()
        editor.putInt(KEY_COUNT_REQUEST_PERMISSION_NOTI, count)
        editor.apply()
    }

    @JvmStatic
    fun getUsingNewLogicLoadBanner(): Boolean {
        return getSharePreference().getBoolean(USING_NEW_LOGIC_LOAD_BANNER, false)
    }

    @JvmStatic
    fun setUsingNewLogicLoadBanner(aBoolean: Boolean) {
        getSharePreference().edit(commit = false) {
            putBoolean(USING_NEW_LOGIC_LOAD_BANNER, aBoolean)
        }
    }

    @JvmStatic
    fun getUsingNewLogin(): Boolean {
        return getSharePreference().getBoolean(USING_NEW_LOGIN, false)
    }

    @JvmStatic
    fun setUsingNewLogin(aBoolean: Boolean) {
        getSharePreference().edit(commit = false) {
            putBoolean(USING_NEW_LOGIN, aBoolean)
        }
    }

    @JvmStatic
    fun isLoadNativeCollapsible(): Boolean {
        return getSharePreference().getBoolean(KEY_LOAD_NATIVE_COLLAPSIBLE, false)
    }

    @JvmStatic
    fun setLoadNativeCollapsible(aBoolean: Boolean) {
        getSharePreference().edit(commit = false) {
            putBoolean(KEY_LOAD_NATIVE_COLLAPSIBLE, aBoolean)
        }
    }

    @JvmStatic
    fun isLoadBannerBefore(): Boolean {
        return getSharePreference().getBoolean(KEY_LOAD_BANNER_BEFORE_NATIVE, false)
    }

    @JvmStatic
    fun setLoadBannerBefore(aBoolean: Boolean) {
        getSharePreference().edit(commit = false) {
            putBoolean(KEY_LOAD_BANNER_BEFORE_NATIVE, aBoolean)
        }
    }


    @JvmStatic
    fun isUsingNativeFullScreen(): Boolean {
        return getSharePreference().getBoolean(KEY_SHOW_NATIVE_FULL_SCREEN, false)
    }

    @JvmStatic
    fun setUsingNativeFullScreen(aBoolean: Boolean) {
        // The KTX edit without a commit argument also applies asynchronously, like the commit =
        // false calls above.
        getSharePreference().edit {
            putBoolean(KEY_SHOW_NATIVE_FULL_SCREEN, aBoolean)
        }
    }


    /**
     * Derived from the stored request count: 0 or 1 gives false, and 2 or more gives true.
     */
    val isNeedOpenSettingRequestPermission: Boolean get() = getCountRequestNotification() >= 2

    /**
     * Reads false until setIsUserAlreadyRatedApp runs; only clearing the whole file resets it
     * afterwards.
     */
    val isUserAlreadyRatedApp
        get() =
            getSharePreference().getBoolean(KEY_USER_ALREADY_RATED_APP, false)

    /**
     * Reads true when unset; the setter writes through the same apply-style edit as the other
     * flags.
     */
    var isUsingCollapsibleBanner: Boolean
        get() = getSharePreference().getBoolean(KEY_USING_COLLAPSIBLE_BANNER_ADMOB, true)
        set(isUsingCollapsibleBanner) = getSharePreference().edit {
            putBoolean(KEY_USING_COLLAPSIBLE_BANNER_ADMOB, isUsingCollapsibleBanner)
        }

    @Suppress("KotlinConstantConditions")
    fun sIsRateAppLater(): Boolean {
        val timeLastClick =
            getSharePreference().getLong(KEY_RATE_APP_LATER_TIME, 0L)
        val currentTime = System.currentTimeMillis()
        // True while less than MIN_TIME_REQUEST_RATE_APP_LATER (180000 ms) has passed since
        // setRateAppLater. Stored at T, a call at T+120000 gives 120000 < 180000, so true; at
        // T+200000 it gives false. With the key unset the stored 0 makes the difference the
        // current epoch time, so false. A clock set back before T makes the difference negative,
        // so true.
        return currentTime - timeLastClick < MIN_TIME_REQUEST_RATE_APP_LATER
    }

    fun setIsUserAlreadyRatedApp() {
        getSharePreference().edit {
            putBoolean(KEY_USER_ALREADY_RATED_APP, true)
        }
    }

    fun setRateAppLater() {
        getSharePreference().edit {
            // Records the wall-clock time that sIsRateAppLater measures from.
            putLong(KEY_RATE_APP_LATER_TIME, System.currentTimeMillis())
        }
    }

    fun clearSharePreferences() {
        // Uses the field directly instead of getSharePreference(), so before init this does
        // nothing rather than throwing. Otherwise it removes every key in the file, including
        // theme, account id and counters.
        sharedPreferences?.let {
            it.edit(commit = false) {
                clear()
            }
        }
    }

    fun getAccountId(): String {
        // Gives the empty string when the key is unset, and the elvis covers a null from the
        // platform call.
        return getSharePreference().getString(ACCOUNT_ID, "") ?: ""
    }

    fun setAccountId(accountId: String) {
        getSharePreference().edit(commit = false) {
            putString(ACCOUNT_ID, accountId)
        }
    }


    @JvmStatic
    fun getRangeVersion(): Int {
        // Falls back to 2 when nothing has been stored.
        return getSharePreference().getInt(
            KEY_RANGE_VERSION_UPDATE,
            2
        )
    }

    @JvmStatic
    fun setRangeVersion(number: Int) {
        getSharePreference().edit(commit = false) {
            putInt(KEY_RANGE_VERSION_UPDATE, number)
        }
    }

}
