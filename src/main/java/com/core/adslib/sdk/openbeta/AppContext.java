package com.core.adslib.sdk.openbeta;

import android.content.Context;

import unnamed.AppContextHolder;

/** The ad library's handle on the app context: hands on to unnamed.AppContextHolder, which the app fills. */
public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    public static AppContext get() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder.INSTANCE.context;
    }
}
