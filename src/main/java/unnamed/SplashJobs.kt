package unnamed

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.core.support.baselib.LoggerSync
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.obmevik.emailavn.data.local.AccountRepository
import com.obmevik.emailavn.ui.splash.DirectionType
import com.obmevik.emailavn.ui.splash.ViewStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The splash view model's background work (SplashAdController starts each one). */
object SplashJobs {

    /**
     * Checks the current account: none, or a blank one, means a new user, who goes to sign-in;
     * a valid one goes to the main screen.
     */
    @JvmStatic
    fun checkAccount(controller: SplashAdController): Job =
        controller.viewModelScope.launch(Dispatchers.IO) {
            val account = AccountRepository.getCurrentAccount()
            val newUser = account == null || TextUtils.isEmpty(account.accountEmail)
            AdsTestUtils.setNewUserUsingApp(controller.context, newUser)
            controller.loggedIn = !newUser
        }

    /** Loads the opening ads the config asks for: the app-open ad, the splash interstitial or both. */
    @JvmStatic
    fun fetchAds(controller: SplashAdController): Job =
        controller.viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                val manager = controller.adManager
                if (AdsTestUtils.getAllCaseShowOpenBeta()) {
                    manager.loadAd(true)
                }
                if (AdsTestUtils.getAllCaseShowInterSplash()) {
                    manager.loadOpenAppInterstitial()
                }
            }
        }

    /** Hands the splash's outcome to the screen (on the main thread). */
    @JvmStatic
    fun deliver(controller: SplashAdController, result: LoadResult): Job =
        controller.viewModelScope.launch(Dispatchers.Main.immediate) {
            controller.queue.value = SplashResult(result.direction, controller.loggedIn)
        }

    /** Purchasers see no ads: the splash ends after the shortest splash time. */
    @JvmStatic
    fun finishWithoutAds(controller: SplashAdController): Job =
        controller.viewModelScope.launch(Dispatchers.IO) {
            delay(3000L)
            controller.publishResult(LoadResult(ViewStatus.SUCCESS, DirectionType.FINISHED_PROGRESS_WITHOUT_EU, null))
        }

    /**
     * Shows the splash interstitial that has loaded; when it closes, fails or cannot show, the app
     * moves on from the splash.
     */
    @JvmStatic
    fun showOpenInterstitial(m: AppOpenAdManager): Job = CoroutineScope(Dispatchers.Main).launch {
        // Waits 800 ms before any check. isShowingAd is cleared even when the function returns
        // early.
        delay(800)

        m.isShowingAd = false

        val host2 = m.currentActivity as? AppCompatActivity
        // Backgrounded or already navigated: return without routing home.
        if (AppOpenAdManager.isInBackground || AppOpenAdManager.hasNavigated) return@launch
        if (host2 == null || !m.isOnSplashActivity()) return@launch

        val popup = m.interstitialLoader
        val app = AppContextHolder.instance.context

        // Purchased, or the popup failed to load: go straight home.
        if (!LoggerSync.getInAppPurchase(app) && popup.state != LoadState.LOAD_FAIL) {
            val ad = OpenAppInterstitialLoader.loadedAd
            if (ad == null) {
                m.navigateNext()
                return@launch
            }

            // While a show is pending, nothing is done and there is no route home.
            if (!popup.isShowing) {
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        popup.isShowing = false
                        OpenAppInterstitialLoader.loadedAd = null
                        m.navigateNext()
                    }

                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                        onAdDismissedFullScreenContent()
                    }
                }

                // Shows only at STARTED or later.
                if (host2.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    popup.isShowing = true
                    ad.show(host2)
                } else {
                    m.navigateNext()
                }
            }
        } else {
            m.navigateNext()
        }
    }
}
