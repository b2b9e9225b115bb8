// Stand-in for the Google Mobile Ads ad server (the SDK is not served): no ad unit has an ad until a test's own call supplies one.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class AdInventory {
    private static final Map<String, String[]> ADS = new HashMap<>();

    private AdInventory() {
    }

    /** Every later request for this ad unit is filled with an ad showing these texts. */
    public static synchronized void supply(String adUnitId, String headline, String body, String callToAction) {
        ADS.put(adUnitId, new String[]{headline, body, callToAction});
    }

    /** Takes every supplied ad back: all ad units answer "no fill" again. */
    public static synchronized void clear() {
        ADS.clear();
    }

    /** The supplied ad's texts (headline, body, call to action), or null when the unit has none. */
    public static synchronized String[] find(String adUnitId) {
        return adUnitId == null ? null : ADS.get(adUnitId);
    }

    /** Ad answers arrive later on the main thread, as from the network. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN, null, new ResponseInfo(null));
    }

    /** The view a filled banner shows: the headline on a plain coloured band. */
    static View bannerView(Context context, String[] ad) {
        TextView text = new TextView(context);
        text.setText("Ad \u00b7 " + ad[0]);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.rgb(255, 224, 178));
        text.setTextColor(Color.rgb(62, 39, 35));
        return text;
    }
}
