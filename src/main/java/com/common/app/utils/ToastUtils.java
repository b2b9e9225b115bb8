package com.common.app.utils;

import android.widget.Toast;

import unnamed.AppContextHolder;

/** Short messages at the bottom of the screen. */
public final class ToastUtils {
    public static Toast lastToast;

    private ToastUtils() {
    }

    public static void show(String message) {
        Toast.makeText(AppContextHolder.instance.context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(int messageRes) {
        show(AppContextHolder.instance.context.getString(messageRes));
    }

    /** Replaces any toast still showing with a new short one (moved from MiscHelpers). */
    public static void showToast(String message) {
        Toast previous = lastToast;
        if (previous != null) {
            previous.cancel();
        }
        (lastToast = Toast.makeText(AppContextHolder.instance.context, message, Toast.LENGTH_SHORT)).show();
    }
}
