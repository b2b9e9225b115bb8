/*
 * Sets up a WebView for mail bodies with a transparent background, pages scaled to the screen
 * width, images loaded automatically, zoom with on-screen controls, JavaScript off and Safe
 * Browsing on.
 */
package com.obmevik.emailavn.ui.detail.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

@SuppressLint("RequiresFeature")
public final class CustomWebView extends WebView {
    public CustomWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackgroundColor(0);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setLoadsImagesAutomatically(true);
        getSettings().setJavaScriptEnabled(false);
        getSettings().setUseWideViewPort(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setAllowContentAccess(false);
        setVerticalScrollBarEnabled(true);
        getSettings().setSafeBrowsingEnabled(true);
        // 2 is View.OVER_SCROLL_NEVER, so there is no overscroll effect at the edges.
        setOverScrollMode(2);
    }
}
