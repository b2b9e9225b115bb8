/*
 * Base activity that sets up shared preferences and a wrapped context before the activity is
 * attached. In onCreate it applies a theme chosen from a stored index, sets the content, adjusts
 * system bar appearance and installs an insets listener. The later prefs!! reads rely on
 * attachBaseContext having filled AppPrefs.prefs first. On resume it clears the unread badge and
 * cancels this app's notifications, except calendar alerts. Helper methods open activities, swap
 * or stack fragments, and log analytics events.
 */
package com.obmevik.emailavn.ui.base

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.service.notification.StatusBarNotification
import android.view.View
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.emailonline.officemail.amoemail.R
import com.google.firebase.analytics.FirebaseAnalytics
import google.ads.android.autoads.AutoAdsActivity
import unnamed.AppContextHolder
import unnamed.AppPrefs
import unnamed.ContentViewManager
import unnamed.InsetsControllerHelper
import unnamed.KeyEventManager
import unnamed.KeyboardManager
import unnamed.Logger
import unnamed.StringUtils2
import unnamed.UnreadBadgeUpdater

abstract class BaseActivity : AutoAdsActivity() {

    companion object DEFAULT_VALUE {
        const val INITIAL_STATE = 0
    }

    open val isEnabled: Boolean = true

    final override fun attachBaseContext(newBase: Context) {

        // Filled only when still null, so every later activity reuses the first SharedPreferences
        // instance created in the process.
        if (AppPrefs.prefs == null) {
            val pref = newBase.getSharedPreferences("Preference", Context.MODE_PRIVATE)
            AppPrefs.prefs = pref
        }
        AppContextHolder.init(newBase)
        super.attachBaseContext(StringUtils2.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Indices 1 to 14 map to the matching theme, while 0, negatives or anything above 14 fall
        // back to Theme0.
        val themeId = when (KeyboardManager.get(this).themeIndex) {
            1 -> R.style.AppTheme_Theme1
            2 -> R.style.AppTheme_Theme2
            3 -> R.style.AppTheme_Theme3
            4 -> R.style.AppTheme_Theme4
            5 -> R.style.AppTheme_Theme5
            6 -> R.style.AppTheme_Theme6
            7 -> R.style.AppTheme_Theme7
            8 -> R.style.AppTheme_Theme8
            9 -> R.style.AppTheme_Theme9
            10 -> R.style.AppTheme_Theme10
            11 -> R.style.AppTheme_Theme11
            12 -> R.style.AppTheme_Theme12
            13 -> R.style.AppTheme_Theme13
            14 -> R.style.AppTheme_Theme14
            else -> R.style.AppTheme_Theme0
        }

        setTheme(themeId)

        ContentViewManager.applyTo(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val controller = window.insetsController

            controller?.let {
                InsetsControllerHelper.applyAppearance(it)
            }

        } else {

            // Below API 30, clearing only the light-status-bar bit with and/inv keeps every other
            // visibility flag and makes the status bar icons light.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        val contentView = findViewById<View>(android.R.id.content)!!

        val key = KeyEventManager(this, 0)

        ViewCompat.setOnApplyWindowInsetsListener(contentView, key)


        val simpleName: String = javaClass.simpleName
        // Counts only when the concrete subclass is named MainActivity, so a stored 4 becomes 5 on
        // each onCreate, including recreation after a configuration change.
        if (simpleName == "MainActivity") {
            val countOpenApp = AppPrefs.prefs!!.getInt("KEY_COUNT_OPEN_APP", 0)

            val updateCount = countOpenApp + 1

            AppPrefs.prefs!!.edit {
                putInt("KEY_COUNT_OPEN_APP", updateCount)
            }
        }
    }

    final override fun onLowMemory() {
        super.onLowMemory()
        Logger.log("BaseActivity", "onLowMemory: ")
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity.
        finishAffinity()
    }

    override fun onResume() {
        super.onResume()

        UnreadBadgeUpdater.update(this, 0)

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val statusList = manager.activeNotifications

        // activeNotifications lists only this app's posted notifications. Those tagged
        // calendar_alert stay, and each other one is cancelled by its tag and id.
        val otherNotifications: List<StatusBarNotification> =
            statusList.filter { it.tag != "calendar_alert" }

        otherNotifications.forEach {
            manager.cancel(it.tag, it.id)
        }
    }

    /** Hook for the app lock; the unlock screen overrides it with nothing to do. */
    open fun onUnlockRequired() {
    }

    fun openActivity(activityClass: Class<*>) {
        startActivity(Intent(this, activityClass))
    }

    /**
     * Nothing is added to the back stack, so pressing back does not bring the replaced fragment
     * back.
     */
    fun replaceFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    /** Puts fragment over the current one; back returns to it. */
    fun addFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(containerId, fragment).addToBackStack(null).commit()
    }

    fun logEvent(name: String) {
        val params = Bundle()
        // The Bundle is always empty, so every logged event carries only its name.
        FirebaseAnalytics.getInstance(this).logEvent(name, params)
    }
}
