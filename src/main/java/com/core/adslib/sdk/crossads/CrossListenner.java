package com.core.adslib.sdk.crossads;

/** Receives the result of one cross-promotion feed request. */
public interface CrossListenner {
    void onSuccess(CrossRespose crossRespose);

    void onError(String error);
}
