/*
 * Runnable that resolves a URL by calling AdjustLinkResolution.requestAndResolve with the stored
 * callback, starting its second argument at 0.
 */
package com.adjust.sdk;

import java.net.URL;

public final class LinkResolutionTask implements Runnable {

    public final URL url;

    public final AdjustLinkResolution.AdjustLinkResolutionCallback callback;

    public LinkResolutionTask(URL url, AdjustLinkResolution.AdjustLinkResolutionCallback adjustLinkResolutionCallback) {
        this.url = url;
        this.callback = adjustLinkResolutionCallback;
    }

    @Override
    public final void run() {
        AdjustLinkResolution.requestAndResolve(this.url, 0, this.callback);
    }
}
