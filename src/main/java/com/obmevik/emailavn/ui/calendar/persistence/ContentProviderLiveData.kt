/*
 * A LiveData base class that runs a subclass query whenever the watched URI changes while it has
 * active observers. On becoming active it registers a content observer and loads once, but only if
 * calendar permission is held. Each load and each change notification calls loadValueAsync, which
 * runs loadValue on the IO dispatcher and sets the result on the main thread. Going inactive
 * unregisters the observer, so no reloads happen while nobody observes.
 */
package com.obmevik.emailavn.ui.calendar.persistence

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.obmevik.emailavn.ui.calendar.CalendarAccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class ContentProviderLiveData(
    private val context: Context,
    private val uri: Uri
) : MutableLiveData<Any>() {
    // Loads the value in a child coroutine and publishes it on the main thread.
    private fun loadValueAsync() {
        GlobalScope.launch(Dispatchers.Main) {
            val accounts = async(Dispatchers.IO) { loadValue() }
            // Setting value directly is only allowed on the main thread, which the Main dispatcher
            // of the outer coroutine provides.
            value = accounts.await()
        }
    }

    /**
     * Runs on an IO thread, so implementations may block on queries.
     */
    abstract fun loadValue():Any

    override fun onActive() {
        if (CalendarAccess.hasCalendarPermission(context, true)) {
            // The true flag also reports changes to URIs below uri.
            context.contentResolver.registerContentObserver(uri, true, contentObserver)
            loadValueAsync()
        }
    }

    override fun onInactive() {
        context.contentResolver.unregisterContentObserver(contentObserver)
    }

    /**
     * With no Handler, onChange is not posted to any set thread; loadValueAsync does its own
     * thread switching.
     */
    private val contentObserver = object : ContentObserver(null) {
        override fun onChange(selfChange: Boolean) {
            loadValueAsync()
        }
    }
}
