package com.core.adslib.sdk.crossads;

import java.util.List;

/** The cross-promotion feed: every house ad, and the ids placed in each slot. */
public class CrossRespose {
    public List<CrossEntity> adsdata;
    public int homeBanner;
    public int otherBanner;
    public int homeNative;
    public int otherNative;
    public int homePopup;
    public List<Integer> homeExit;
    public List<Integer> homeList;
    public List<Integer> otherList;
}
