package com.core.support.baselib;

import android.content.Context;

/** The config store under the name the ad code uses: hands on to sh. */
public final class AppConfigProvider {
    public static sh getInstance(Context context) {
        return sh.getInstance(context);
    }
}
