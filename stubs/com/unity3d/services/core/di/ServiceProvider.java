// Stand-in for a Unity Ads internal that the app's merged lambda classes name (Unity Ads is not in this build): named members only; nothing in the app calls them.
package com.unity3d.services.core.di;

public class ServiceProvider {
    public static Object e3(UnityAdsModule module, ServicesRegistry registry) {
        throw new UnsupportedOperationException("Unity Ads is not in this build");
    }

    public static Object h2() {
        throw new UnsupportedOperationException("Unity Ads is not in this build");
    }

    public static Object N1() {
        throw new UnsupportedOperationException("Unity Ads is not in this build");
    }

    public static Object O() {
        throw new UnsupportedOperationException("Unity Ads is not in this build");
    }

    public static Object c0() {
        throw new UnsupportedOperationException("Unity Ads is not in this build");
    }

    public static Object c() {
        throw new UnsupportedOperationException("Unity Ads is not in this build");
    }

    public static Object v1() {
        throw new UnsupportedOperationException("Unity Ads is not in this build");
    }
}
