/*
 * Drives the splash screen by running account validation and the ad flow side by side, then
 * telling the screen when and why to move on. Construction resets the ad manager's splash data and
 * starts validateAccount, which checks the network and the stored account and then checks the mail
 * server connection or refreshes the account before starting sync. The screen sends handleAction
 * to watch the ad progress bar or to start the Mobile Ads SDK. When progress ends, or on resume,
 * finishWithDirection first offers an app-open ad and otherwise emitDirection posts SUCCESS with a
 * DirectionType. The progress listener sets progressFinished, and onResume and onBackPress read
 * it.
 */
package com.obmevik.emailavn.ui.splash

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmevik.emailavn.data.entity.Account
import com.obmevik.emailavn.data.local.AccountRepository
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.important.AppOpenManagerNew
import com.core.adslib.sdk.important.MySplashProgressListener
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager
import com.emailonline.officemail.amoemail.R
import com.google.android.gms.ads.MobileAds
import utils.AccountValidator
import utils.SingleLiveEvent
import mail.MailServerManager
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel(
    val context: Context,
    private val appOpenManagerNew: AppOpenManagerNew,
    private val googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
) : ViewModel() {

    /**
     * Set true by onFinishProgress and false by onStartProgress; until it is true, onResume does
     * nothing and back presses are ignored unless an app-open ad is showing.
     */
    private var progressFinished = false
    /**
     * Every emission goes through postValue, so coroutines on Dispatchers.Default and callbacks on
     * Rx io threads can post to it.
     */
    private val statusLiveData = SingleLiveEvent<ViewState>()
    /**
     * Holds the subscription from the account refresh in validateAccount.
     */
    val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Guards initializeMobileAdsSdk so the SDK start and ad loads run at most once per ViewModel.
     */
    private val mobileAdsInitialized = AtomicBoolean(false)

    init {
        // The reset runs before validation starts and before any progress listener is attached.
        appOpenManagerNew.clearDataBeforeInitSplash()
        validateAccount()
    }

    fun getAppOpenManager(): AppOpenManagerNew = appOpenManagerNew

    fun getConsentManager(): GoogleMobileAdsConsentManager = googleMobileAdsConsentManager

    fun getStatusLiveData(): LiveData<ViewState> = statusLiveData

    fun handleAction(action: SplashAction) {
        when (action) {
            SplashAction.ObserveProgress -> observeSplashProgress()
            SplashAction.InitAds -> initializeMobileAdsSdk()
        }
    }

    fun onBackPress() {
        // Back presses are acted on only while an app-open ad is showing or after progress has
        // finished, and then they post SUCCESS with ON_BACK_PRESS.
        if (appOpenManagerNew.isAdsOpenAppAreShowing() || progressFinished) {
            statusLiveData.postValue(ViewState(ViewStatus.SUCCESS, DirectionType.ON_BACK_PRESS))
        }
    }

    fun onResume() {
        // Covers returning to the screen after progress has ended, for example once an ad closes;
        // finishWithDirection checks again for an ad to show before emitting.
        if (progressFinished && !appOpenManagerNew.isAdsOpenAppAreShowing()) {
            finishWithDirection(DirectionType.FINISHED_ON_RESUME)
        }
    }

    fun finishWithDirection(directionType: DirectionType) {
        // If checkAndShowAdsIfNeed(true) returns false, the direction is emitted at once; if it
        // returns true, nothing is posted from here.
        if (!appOpenManagerNew.checkAndShowAdsIfNeed(true)) {
            emitDirection(directionType)
        }
    }

    fun observeSplashProgress() {
        // For in-app purchasers no listener is attached, so navigation comes only from the SUCCESS
        // states that validateAccount posts.
        if (AdsTestUtils.isInAppPurchase(context)) {
            return
        }

        appOpenManagerNew.setProgressBarView(object : MySplashProgressListener {

            override fun onStartProgress(progress: Int) {
                progressFinished = false
            }

            override fun onFinishProgress() {
                progressFinished = true
                // Without ad consent, progress is marked finished but nothing is emitted; a later
                // onResume can still finish the splash.
                if (!googleMobileAdsConsentManager.canRequestAds()) {
                    return
                }
                if (!googleMobileAdsConsentManager.canRequestAds()) return

                // The splash is finished from here only if the main activity has not been opened
                // yet.
                if (!AppOpenManagerNew.isOpenMainActivity()) {
                    finishWithDirection(DirectionType.FINISHED_PROGRESS_EU)
                }
            }

            override fun onUpdateProgress(progress: Int) {
                // no-op
            }
        })

    }

    fun emitDirection(directionType: DirectionType) {
        // Nothing is posted while the app is in the background. Once the main activity is open,
        // the post happens even while an ad is showing; before that, it waits until no app-open ad
        // is showing.
        if (!AppOpenManagerNew.isAppHasBeenTakenToBackground()) {
            if (AppOpenManagerNew.isOpenMainActivity()) {
                statusLiveData.postValue(
                    ViewState(ViewStatus.SUCCESS, directionType = directionType)
                )
                return
            }
            if (!appOpenManagerNew.isAdsOpenAppAreShowing()) {
                statusLiveData.postValue(
                    ViewState(ViewStatus.SUCCESS, directionType = directionType)
                )
            }
        }
    }

    private fun initializeMobileAdsSdk() {
        if (AdsTestUtils.isInAppPurchase(context)) {
            return
        }

        // getAndSet lets only the first caller through, even when calls come from several threads
        // at once.
        if (mobileAdsInitialized.getAndSet(true)) {
            AdsTestUtils.logs("isMobileAdsInitializeCalled: ")
            return
        } else {
            // initialize() runs off the main thread. The ad loads that follow switch to Main and
            // start as soon as initialize() returns, without waiting for its completion callback.
            viewModelScope.launch(Dispatchers.Default) {
                // Initialize the Google Mobile Ads SDK.
                MobileAds.initialize(context) {
                    MobileAds.setAppMuted(true)
                    MobileAds.setAppVolume(0f) //Indicates a normalized application volume.
                }
                withContext(Dispatchers.Main) {
                    appOpenManagerNew.loadAd()
                    appOpenManagerNew.loadInterstitialAds()
                }
            }
        }
    }

    private fun validateAccount(): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            // With no connection, an ERROR state carrying NETWORK_NOT_CONNECTED is posted and the
            // account is not checked.
            if (!NetworkUtil.isConnectInternet(context)) {
                statusLiveData.postValue(
                    ViewState(
                        ViewStatus.ERROR,
                        DirectionType.NETWORK_NOT_CONNECTED,
                        error = Error(context.getString(R.string.str_no_intenet))
                    )
                )
                return@launch
            }

            val account = AccountRepository.getCurrentAccount()

            // A missing or invalid account marks the user as new. Only purchasers get a SUCCESS
            // here, after 2000 ms; everyone else relies on the ad flow to navigate.
            if (account == null || AccountValidator.isInvalid(account)) {
                AdsTestUtils.setNewUserUsingApp(context, true)
                if (AdsTestUtils.isInAppPurchase(context)) {
                    viewModelScope.launch {
                        delay(2000)
                        statusLiveData.postValue(ViewState(ViewStatus.SUCCESS))
                    }
                }
            } else {
                AdsTestUtils.setNewUserUsingApp(context, false)
                // A true connection result starts sync right away; false refreshes the account and
                // syncs on success. On refresh error nothing syncs, and only purchasers still get
                // SUCCESS so they can leave the splash.
                MailServerManager.getInstance().checkConnection()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe { data ->
                        if (data) {
                            if (AdsTestUtils.isInAppPurchase(context)) {
                                statusLiveData.postValue(ViewState(ViewStatus.SUCCESS))
                            }
                            MailServerManager.getInstance().startSync()
                        } else {
                            AccountRepository.refreshCurrentAccount().subscribe(object : Observer<Account> {

                                override fun onSubscribe(d: Disposable) {
                                    disposables.add(d)
                                }

                                override fun onNext(t: Account) {
                                    if (AdsTestUtils.isInAppPurchase(context)) {
                                        statusLiveData.postValue(ViewState(ViewStatus.SUCCESS))
                                    }
                                    MailServerManager.getInstance().startSync()
                                }

                                override fun onError(e: Throwable) {
                                    if (AdsTestUtils.isInAppPurchase(context)) {
                                        statusLiveData.postValue(ViewState(ViewStatus.SUCCESS))
                                    }
                                }

                                override fun onComplete() {

                                }
                            })
                        }
                    }
            }
        }
    }
}
