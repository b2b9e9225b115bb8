// Stand-in for a Unity Ads internal that a merged lambda class names (Unity Ads is not in this build): named members only; nothing in the app calls them.
package com.unity3d.ads.core.data.datasource;

public class AndroidAppSetIdDataSource {
    public static Object a(Object handler, Object value) {
        throw new UnsupportedOperationException("Unity Ads is not in this build");
    }
}
