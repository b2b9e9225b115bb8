// Stand-in for Google Mobile Ads' MediaContent (the SDK is not served).
package com.google.android.gms.ads;

public interface MediaContent {
    float getAspectRatio();

    VideoController getVideoController();

    boolean hasVideoContent();
}
