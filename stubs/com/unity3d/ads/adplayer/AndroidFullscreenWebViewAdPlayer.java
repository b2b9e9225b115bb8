// Stand-in for a Unity Ads internal that a merged lambda class names (Unity Ads is not in this build): named members only; nothing in the app calls them.
package com.unity3d.ads.adplayer;

public class AndroidFullscreenWebViewAdPlayer {
    public static Object b(AndroidFullscreenWebViewAdPlayer player, Throwable error) {
        throw new UnsupportedOperationException("Unity Ads is not in this build");
    }
}
