/*
 * Waits for an app-open ad when the user returns, then shows it or closes the welcome-back screen
 * with a reason. launchWelcomeBack starts runAdWelcomeBack on the main thread and returns its Job.
 * The routine polls AppOpenAdManager, keeps a minimum wait, and checks that the app is in the
 * foreground and the activity is still current. It then logs an analytics event and asks the
 * manager to show the ad.
 */
package unnamed

import android.app.Activity
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Starts the welcome-back wait on the main thread; the manager keeps the job to cancel it. */
fun launchWelcomeBack(
    activity: Activity,
    adController: AppOpenAdManager,
    screenName: String,
    cachedAd: Boolean,
    minLoadWaitMs: Long,
    maxLoadWaitMs: Long
): Job = CoroutineScope(Dispatchers.Main).launch {
    runAdWelcomeBack(activity, adController, screenName, cachedAd, minLoadWaitMs, maxLoadWaitMs)
}

private suspend fun runAdWelcomeBack(
        activity: Activity,
        adController: AppOpenAdManager,
        screenName: String,
        cachedAd: Boolean,
        minLoadWaitMs: Long,
        maxLoadWaitMs: Long
    ) {
        val deadlineMs = System.currentTimeMillis() + maxLoadWaitMs
        // The loop polls every 100 ms. It stops once an ad is ready, loading has ended, or the
        // deadline passes.
        while (!adController.isAdAvailable() &&
            adController.isLoadingAd &&
            System.currentTimeMillis() < deadlineMs
        ) {
            delay(100L)
        }
        // With minLoadWaitMs 1500 and an ad ready after 400 ms, this gives 1500 - 400 = 1100 ms
        // more. That keeps the screen up for at least 1500 ms in total.
        val remainingMinWaitMs = minLoadWaitMs - (System.currentTimeMillis() - (deadlineMs - maxLoadWaitMs))
        if (remainingMinWaitMs > 0) {
            delay(remainingMinWaitMs)
        }
        if (AppOpenAdManager.isInBackground) {
            adController.dismissWelcomeBack("background")
            return
        }
        if (activity != adController.currentActivity || activity.isFinishing || activity.isDestroyed) {
            adController.dismissWelcomeBack("show_failed")
            return
        }
        if (!adController.isAdAvailable()) {
            // A load still running means the deadline ran out. Otherwise the load ended without an
            // ad.
            adController.dismissWelcomeBack(if (adController.isLoadingAd) "load_timeout" else "load_failed")
            return
        }
        val bundle = bundleOf("screen" to screenName, "cached" to cachedAd)
        FirebaseAnalytics.getInstance(activity).logEvent("welcome_back_to_ad", bundle)
        if (!adController.showAdIfAvailable(0L, false)) {
            adController.dismissWelcomeBack("show_failed")
        }
    }
