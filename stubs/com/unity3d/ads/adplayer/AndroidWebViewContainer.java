// Stand-in for a Unity Ads internal that a merged lambda class names (Unity Ads is not in this build): named members only; nothing in the app calls them.
package com.unity3d.ads.adplayer;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class AndroidWebViewContainer {
    public static WindowInsetsCompat b(AndroidWebViewContainer container, View view, WindowInsetsCompat insets) {
        throw new UnsupportedOperationException("Unity Ads is not in this build");
    }
}
