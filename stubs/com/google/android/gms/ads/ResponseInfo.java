// Stand-in for Google Mobile Ads' ResponseInfo (the SDK is not served): which ad source answered.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    ResponseInfo(AdapterResponseInfo loadedAdapterResponseInfo) {
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    /** The source that filled the ad; null when nothing was filled. */
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }

    public String getMediationAdapterClassName() {
        return loadedAdapterResponseInfo == null ? null : loadedAdapterResponseInfo.getAdapterClassName();
    }

    public static ResponseInfo filled() {
        return new ResponseInfo(new AdapterResponseInfo(AdInventory.class.getName(), "AdInventory"));
    }
}
