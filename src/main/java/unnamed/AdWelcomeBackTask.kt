package unnamed

import android.app.Activity
import androidx.core.os.bundleOf
import kotlinx.coroutines.delay

private suspend fun runAdWelcomeBack(
        activity: Activity,
        adController: AdPopupController,
        screenName: String,
        cachedAd: Boolean,
        minLoadWaitMs: Long,
        maxLoadWaitMs: Long
    ) {
        // The loop polls every 100ms until the ad is ready, loading stops, or maxLoadWaitMs has
        // passed.
        val deadlineMs = System.currentTimeMillis() + maxLoadWaitMs
        while (!adController.isAdReady() &&
            adController.isLoading &&
            System.currentTimeMillis() < deadlineMs
        ) {
            delay(100L)
        }
        // deadlineMs - maxLoadWaitMs is the start time. For example, with min 1000ms and 300ms
        // already spent, it waits 700ms more.
        val remainingMinWaitMs = minLoadWaitMs - (System.currentTimeMillis() - (deadlineMs - maxLoadWaitMs))
        if (remainingMinWaitMs > 0) {
            delay(remainingMinWaitMs)
        }
        if (AdPopupController.isAppInBackground) {
            adController.abort("background")
            return
        }
        // The ad shows only on the controller's current activity while that activity is still
        // alive.
        if (activity != adController.currentActivity || activity.isFinishing || activity.isDestroyed) {
            adController.abort("show_failed")
            return
        }
        if (!adController.isAdReady()) {
            // The reason tells apart "still loading at the deadline" from "loading ended without
            // an ad".
            adController.abort(if (adController.isLoading) "load_timeout" else "load_failed")
            return
        }
        val bundle = bundleOf("screen" to screenName, "cached" to cachedAd)
        AdLifecycleLogger.getInstance().logEvent(bundle, "welcome_back_to_ad")
        if (!adController.showAd(0L, false)) {
            adController.abort("show_failed")
        }
    }
