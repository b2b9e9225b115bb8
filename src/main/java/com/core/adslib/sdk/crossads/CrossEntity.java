package com.core.adslib.sdk.crossads;

/** One house ad (an app of the same publisher) from the cross-promotion feed. */
public class CrossEntity {
    public int id;
    public String appId;
    public String appName;
    public String pubName;
    public String shortDesc;
    public String link;
    public String appUrl;
    public String iconUrl;
    public String iconUrlFull;
    public String nativeUrl;
    public String popupUrl;
    public String storeUrl;
    public String ratingCount;
    public String downloadCount;
}
