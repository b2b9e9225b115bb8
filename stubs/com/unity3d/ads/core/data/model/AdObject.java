// Stand-in for a Unity Ads internal that the app's merged lambda classes name (Unity Ads is not in this build): named members only; nothing in the app calls them.
package com.unity3d.ads.core.data.model;

public class AdObject {
}
