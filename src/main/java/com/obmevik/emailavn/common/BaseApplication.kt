package com.obmevik.emailavn.common

import android.app.Application
import android.content.Context
import com.core.adslib.sdk.important.SharedPreference
import unnamed.AppContextHolder
import unnamed.AppPrefs
import unnamed.BaseSized
import unnamed.CalendarMailHost
import unnamed.DatabaseHolder
import unnamed.KoinDeclaration
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The app's Application: sets up the shared "Preference" file, the app context holders and the
 * dependency graph before any screen starts.
 */
class BaseApplication : Application() {

    fun getAppContext(): Context = applicationContext

    override fun onCreate() {
        super.onCreate()
        instance = this
        val prefs = getSharedPreferences("Preference", Context.MODE_PRIVATE)
        AppPrefs.prefs = prefs
        AppPrefs.preferences = prefs
        AppContextHolder.init(this)
        DatabaseHolder.init(this)
        SharedPreference.init(this)
        // The calendar sends its invitations and replies through this app's mail engine.
        BaseSized.host = CalendarMailHost(this)
        // A process has one Application; where several are made in turn (as in the tests), each
        // starts the dependency graph afresh.
        stopKoin()
        startKoin(KoinDeclaration(this))
    }

    companion object {
        lateinit var instance: BaseApplication

        @JvmField
        val holder = this

        @JvmField
        val companion = this

        var isNeededToShowUnlockScreen = false

        fun getAppContext(): Context = instance.applicationContext

        fun getContext(): Context = instance

        @JvmStatic
        fun setIsNeededToShowUnlockScreen(context: Context, needed: Boolean) {
            isNeededToShowUnlockScreen = needed
        }
    }
}
