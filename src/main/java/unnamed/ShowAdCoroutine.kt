package unnamed

import android.app.Activity
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the app-open ad after the delay, if the screen is still there and the app still in front;
 * otherwise the pending show is given up.
 */
class ShowAdCoroutine(
    val delayMs: Long,
    val manager: AppOpenAdManager,
    val activity: Activity,
    val fromSplash: Boolean,
    val ad: AppOpenAd
) {
    fun launch(): Job = CoroutineScope(Dispatchers.Main).launch {
        delay(delayMs)
        if (AppOpenAdManager.isInBackground || activity.isFinishing || activity.isDestroyed) {
            manager.isPreparingShow = false
            return@launch
        }
        ad.show(activity)
    }
}
