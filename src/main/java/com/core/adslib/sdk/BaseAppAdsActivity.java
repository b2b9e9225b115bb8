package com.core.adslib.sdk;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Use this class for AppCompatActivity that has Ads
 */
public abstract class BaseAppAdsActivity extends AppCompatActivity {

    private View loadingAdsView;

    /** Covers the screen with a spinner while a full-screen ad is about to show. */
    public void showLoadingAds() {
        if (loadingAdsView == null) {
            FrameLayout overlay = new FrameLayout(this);
            overlay.setBackgroundColor(0x99000000);
            overlay.setClickable(true);
            overlay.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loadingAdsView = overlay;
        }
        if (loadingAdsView.getParent() == null) {
            ((ViewGroup) findViewById(android.R.id.content)).addView(loadingAdsView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void hideLoadingAds() {
        if (loadingAdsView != null && loadingAdsView.getParent() != null) {
            ((ViewGroup) loadingAdsView.getParent()).removeView(loadingAdsView);
        }
    }
}
