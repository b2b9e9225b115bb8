package com.common.app.utils;

import android.view.View;

/** Small view animations. */
public final class AnimUtils {
    private AnimUtils() {
    }

    /** Fades the view in (show) or out over 300 ms. */
    public static void animateView(View view, boolean show) {
        view.setAlpha(show ? 0f : 1f);
        view.animate().alpha(show ? 1f : 0f).setDuration(300).start();
    }
}
