/*
 * Base activity for calendar screens that prepares shared state before subclass code runs. When
 * the context is attached, it stores preferences and the app context and touches the host holder.
 * Before creation it picks one of fifteen theme styles, then it resets the system-bar appearance
 * and attaches an insets listener to the content view. On each resume it updates the unread badge
 * and cancels this app's active notifications except calendar alerts.
 */
package com.quaridor.calendar.host

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.emailonline.officemail.amoemail.R
import unnamed.AppContextHolder
import unnamed.AppPrefs
import unnamed.HostHolder
import unnamed.CalendarInsetsListener
import unnamed.StringUtils2
import unnamed.ThemeResolver
import unnamed.UnhandledKeyEventManager
import unnamed.UnreadBadgeUpdater
import unnamed.ViewCompatHelper
import unnamed.WindowInsetsHelper
import unnamed.WindowStyler

abstract class CalendarBaseActivity : AppCompatActivity() {

    @JvmField
    val enabled: Boolean = true

    /**
     * Open so subclasses can override it; the base version returns the field, which is always
     * true.
     */
    open fun isEnabled(): Boolean {
        return enabled
    }

    override fun attachBaseContext(newBase: Context) {
        // Uses newBase because the activity's own context is not attached yet. Mode 0 is private
        // mode, and the preferences are created only once per process.
        if (AppPrefs.preferences == null) {
            AppPrefs.preferences = newBase.getSharedPreferences("Preference", 0)
        }
        AppContextHolder.attach(newBase)
        // Throws if the calendar host has not been set up yet.
        HostHolder.host
        // The holder receives the raw context, while super receives the wrapped one.
        super.attachBaseContext(StringUtils2.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        HostHolder.host
        val theme = ThemeResolver.resolve(this)
        // Must run before super.onCreate so AppCompat inflates with this style. Ids 1 to 14 map to
        // their own styles; any other id, such as 0 or 15, falls back to Theme0.
        setTheme(when (theme.themeId) {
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
        })
        super.onCreate(savedInstanceState)
        WindowStyler.apply(this)
        if (Build.VERSION.SDK_INT >= 30) {
            window.insetsController?.let { WindowInsetsHelper.resetSystemBarsAppearance(it) }
        } else {
            // Clears only the light-status-bar bit and leaves every other visibility flag as it
            // was.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        val contentView = findViewById<View>(android.R.id.content)
        val eventManager = CalendarInsetsListener(this)
        UnhandledKeyEventManager.listeners
        ViewCompatHelper.setListener(contentView, eventManager)
    }

    override fun onResume() {
        super.onResume()
        HostHolder.host
        UnreadBadgeUpdater.update(this, 0)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // activeNotifications lists this app's own notifications. Untagged ones are cancelled too,
        // because a null tag never equals "calendar_alert".
        for (statusBarNotification in notificationManager.activeNotifications.filter { it.tag != "calendar_alert" }) {
            notificationManager.cancel(statusBarNotification.tag, statusBarNotification.id)
        }
    }

    companion object {
        const val DEFAULT_THEME = 0
    }
}
