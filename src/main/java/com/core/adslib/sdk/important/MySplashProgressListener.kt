/*
 * Callbacks for a splash progress bar: start with a maximum, send updates, then finish.
 */
package com.core.adslib.sdk.important

interface MySplashProgressListener {
    fun onStartProgress(max: Int)
    fun onUpdateProgress(progress: Int)
    fun onFinishProgress()
}
