/*
 * Preloads one rewarded ad for an activity and shows it on demand. A RewardedVideoListener hears
 * whether the user earned the reward, should retry, or the load failed. Load callbacks set
 * finishLoadAds and onUserEarnedReward stores the amount in coins. The ad reference is dropped
 * after a close or a failed load, so the next request builds a fresh ad. init preloads ahead of
 * time, while loadAndShowNow shows a loaded ad at once, or starts a load if needed and polls until
 * finishLoadAds turns true.
 */
package com.core.adslib.sdk;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.j;
import androidx.lifecycle.t;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppContext;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

import io.reactivex.disposables.b_2;
import io.reactivex.l;
import io.reactivex.p;
import io.reactivex.w.b.a_2;

import java.util.concurrent.TimeUnit;

public class OneRewardAdsUtils implements j {
    /**
     * Cleared after each failure report and after the purchase shortcut; it stays set after a
     * close.
     */
    public com.core.adslib.sdk.RewardedVideoListener onAdsListenner;
    /**
     * False while a load is in flight; either load callback sets it true, and the poll in
     * loadAndShowNow reads it.
     */
    private boolean finishLoadAds;

    private Activity activity;
    private String TAG = "OneRewardAdsUtils ";
    /**
     * Reward amount from the current showing; zero means no reward was earned.
     */
    private int coins = 0;

    private RewardedAd mRewardedVideoAdPreLoad;

    public OneRewardAdsUtils(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        TAG = TAG + activity.getClass().getSimpleName();
        lifecycle.a(this);
    }

    @t(Lifecycle.Event.ON_DESTROY)
    private void onAdDestroy() {
        // With the reference gone, any later poll tick that sees finishLoadAds reports a load
        // failure instead of showing.
        mRewardedVideoAdPreLoad = null;
    }

    /**
     * Requires mRewardedVideoAdPreLoad to be non-null, which both callers ensure just before
     * calling; an ad that is already loaded is not requested again.
     */
    private void loadAds() {
        if (!mRewardedVideoAdPreLoad.isLoaded()) {
            AdRequest request = AdsTestUtils.getDefaultAdRequest(AppContext.get().getContext());
            RewardedAdLoadCallback rewardedVideoAdListener = new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
                    super.onRewardedAdFailedToLoad(loadAdError);
                    finishLoadAds = true;
                    if (onAdsListenner != null) {
                        onAdsListenner.onRewardedVideoAdLoadedFail();
                        onAdsListenner = null;
                    }
                    // The failed ad object is discarded, so loadAndShowNow creates a new one on
                    // its next call.
                    mRewardedVideoAdPreLoad = null;
                }

                @Override
                public void onRewardedAdLoaded() {
                    super.onRewardedAdLoaded();
                    finishLoadAds = true;
                    // Resets the amount for the new ad, so a reward from an earlier showing cannot
                    // unlock features again.
                    coins = 0;
                }
            };
            mRewardedVideoAdPreLoad.loadAd(request, rewardedVideoAdListener);

        }
    }

    public void init() {
        if (activity == null) {
            return;
        }

        if (AdsTestUtils.isInAppPurchase(activity)) {
            return;
        }
        if (!NetworkUtil.isNetworkConnect(activity)) {
            return;
        }
        // Reset before the new ad exists, so a poll started later waits for this load's callback.
        finishLoadAds = false;
        mRewardedVideoAdPreLoad = new RewardedAd(activity, AdsTestUtils.getRewardAdsId(activity));
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder().build();
        mRewardedVideoAdPreLoad.setServerSideVerificationOptions(options);
        loadAds();

    }

    private RewardedAdCallback rewardCallBack = new RewardedAdCallback() {

        @Override
        public void onRewardedAdClosed() {
            super.onRewardedAdClosed();
            // The outcome depends on coins. Closing before any reward leaves 0 and asks for a
            // retry, while a reward of 10 sets coins to 10 and unlocks; a reward whose amount is 0
            // also counts as a retry.
            if (coins == 0) {
                if (onAdsListenner != null) {
                    onAdsListenner.onRetryVideoReward();
                }
            } else {
                if (onAdsListenner != null) {
                    onAdsListenner.onUnlockFeatures();
                }
            }

            // Each ad object is shown once; the next loadAndShowNow builds and loads a new one.
            mRewardedVideoAdPreLoad = null;
        }

        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
            coins = rewardItem.getAmount();
        }
    };


    /**
     * Stored first so every branch below, including the load callbacks and the poll, reports to
     * this listener.
     */
    public void loadAndShowNow(RewardedVideoListener onAdsListenner) {
        this.onAdsListenner = onAdsListenner;
        if (AdsTestUtils.isInAppPurchase(activity)) {
            this.onAdsListenner.onUnlockFeatures();
            this.onAdsListenner = null;
            return;
        }
        if (activity != null && NetworkUtil.isNetworkConnect(activity)) {
            // An ad preloaded by init is shown at once without polling.
            if (mRewardedVideoAdPreLoad != null && mRewardedVideoAdPreLoad.isLoaded()) {
                mRewardedVideoAdPreLoad.show(activity, rewardCallBack);
            } else {
                // An ad that exists but is still loading is left alone, and the poll waits for its
                // callback instead of starting a second load.
                if (mRewardedVideoAdPreLoad == null) {
                    finishLoadAds = false;
                    mRewardedVideoAdPreLoad = new RewardedAd(activity, AdsTestUtils.getRewardAdsId(activity));
                    ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder().build();
                    mRewardedVideoAdPreLoad.setServerSideVerificationOptions(options);
                    loadAds();
                }

                // Poll every 500 ms until loading finishes, then show or report failure
                l<Long> observable = l.a(0, 500, TimeUnit.MILLISECONDS, a_2.a());
                observable.subscribe(new p<Long>() {
                    private b_2 openAppDisposable;

                    @Override
                    public void onSubscribe(b_2 d) {
                        openAppDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Ticks before the load finishes do nothing. A load that completes 200 ms
                        // after one tick is picked up on the next tick, which shows the ad or
                        // reports failure and then disposes the subscription.
                        if (finishLoadAds) {
                            if (mRewardedVideoAdPreLoad != null && mRewardedVideoAdPreLoad.isLoaded()) {
                                mRewardedVideoAdPreLoad.show(activity, rewardCallBack);
                            } else {
                                // When the load callback has already reported a failure it has
                                // cleared the listener, so this branch reports only when the ad
                                // went missing another way, such as through onAdDestroy.
                                if (OneRewardAdsUtils.this.onAdsListenner != null) {
                                    OneRewardAdsUtils.this.onAdsListenner.onRewardedVideoAdLoadedFail();
                                    OneRewardAdsUtils.this.onAdsListenner = null;
                                }
                            }
                            openAppDisposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

        } else {
            // With no activity or no network the caller hears of a failure at once.
            this.onAdsListenner.onRewardedVideoAdLoadedFail();
            this.onAdsListenner = null;
        }

    }

}
