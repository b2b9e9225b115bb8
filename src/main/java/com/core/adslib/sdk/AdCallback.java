package com.core.adslib.sdk;

import com.google.android.gms.ads.AdError;

/** Hears a full-screen ad's steps; a caller overrides only those it needs. onNextAction: go on without (more) ad. */
public interface AdCallback {
    default void onAdLoaded() {
    }

    default void onAdImpression() {
    }

    default void onAdFailedToShow(AdError adError) {
    }

    default void onAdClosed() {
    }

    default void onNextAction() {
    }
}
