// Stand-in for AppsFlyer (an attribution service, not served): revenue records go to the log only.
package com.appsflyer;

import android.util.Log;

import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void logAdRevenue(AFAdRevenueData data, Map<String, Object> additionalParameters) {
        Log.i("AppsFlyer", "ad revenue " + data.revenue + " " + data.currencyIso4217Code + " from " + data.monetizationNetwork + " " + additionalParameters);
    }
}
