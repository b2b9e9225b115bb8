// Stand-in for a Unity Ads internal that a merged lambda class names (Unity Ads is not in this build): named members only; nothing in the app calls them.
package com.unity3d.ads.core.data.datasource;

public class CachedFIdDataSource {
    public static Object a(CachedFIdDataSource source, Throwable error) {
        throw new UnsupportedOperationException("Unity Ads is not in this build");
    }
}
