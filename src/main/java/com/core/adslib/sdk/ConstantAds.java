/*
 * Holds a global editor counter, which resetAllCount sets back to zero.
 */
package com.core.adslib.sdk;

public class ConstantAds {

    public static int countEditor = 0;

    public static void resetAllCount() {
        countEditor = 0;
    }

}
