// Stand-in for a Unity Ads interface that merged lambda classes implement (Unity Ads is not in this build): named members only; Unity never calls it here.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
