/*
 * Passes configuration changes received through AdViewParentApi on to the AdView held in field a.
 */
package com.facebook.ads;

import android.content.res.Configuration;

import com.facebook.ads.internal.api.AdViewParentApi;

public final class a
    implements AdViewParentApi
{

    public a(Object obj)
    {
        a = obj;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration)
    {
        // a must be an AdView, or this cast throws ClassCastException.
        AdView.access$001((AdView)a, configuration);
    }

    public final Object a;
}
