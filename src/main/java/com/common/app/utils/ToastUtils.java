package com.common.app.utils;

import android.widget.Toast;

import unnamed.AppContextHolder;

/** Short messages at the bottom of the screen. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(String message) {
        Toast.makeText(AppContextHolder.instance.context, message, Toast.LENGTH_SHORT).show();
    }
}
