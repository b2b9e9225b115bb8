package unnamed

import android.app.Application

abstract class AppViewModel(@JvmField val application: Application) : BaseViewModel() {

    /**
     * This cast is unchecked, so a T that does not match the real Application class fails where
     * the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = application as T
}
