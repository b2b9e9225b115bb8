package com.core.adslib.sdk.crossads;

/**
 * The feed address (mE), its key (mQ) and key letters (mZ) are hidden, encrypted, in the product and are not
 * part of this tree: they stay empty, so getConfig requests no real address and takes its error path.
 */
public class CrossConst {
    public static String mE;
    public static String mQ;
    public static char[] mZ = new char[6];
}
