package com.core.adslib.sdk.crossads;

/** Receives the house-ad events (display, click, close) under names such as CROSS_POPUP_CLICK_7. */
public interface CrossTrackingListenner {
    void onDisplayView(String functionName);

    void onClickView(String functionName);

    void onCloseView(String functionName);
}
