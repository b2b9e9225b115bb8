// Stand-in for the full-screen ads of Google Mobile Ads (the SDK is not served): shared by AppOpenAd and InterstitialAd.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.Consumer;

public final class FullScreenStandIn {
    public final String adUnitId;
    public final ResponseInfo responseInfo;
    public FullScreenContentCallback callback;
    private final String[] texts;
    private boolean shown;

    private FullScreenStandIn(String adUnitId, String[] texts) {
        this.adUnitId = adUnitId;
        this.texts = texts;
        this.responseInfo = ResponseInfo.filled();
    }

    /** Answers later with an ad when AdInventory holds one for the unit, else with "no fill". */
    public static void load(String adUnitId, Consumer<FullScreenStandIn> loaded, Consumer<LoadAdError> failed) {
        AdInventory.answer(() -> {
            String[] ad = AdInventory.find(adUnitId);
            if (ad == null) {
                failed.accept(AdInventory.noFill());
            } else {
                loaded.accept(new FullScreenStandIn(adUnitId, ad));
            }
        });
    }

    /** Shows the ad as a full-screen dialog; a tap closes it. An ad shows once. */
    public void show(Activity activity) {
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown.", MobileAds.ERROR_DOMAIN));
            }
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Ad \u00b7 " + texts[0] + "\n" + texts[1] + "\n\n" + texts[2]);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.rgb(69, 39, 160));
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }
}
