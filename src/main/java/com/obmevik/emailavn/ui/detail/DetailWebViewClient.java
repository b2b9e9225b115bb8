/*
 * Sends every link the mail body WebView tries to open to the fragment's external opener, and
 * fades in the reply area once a page has loaded. Both URL callbacks return true, so the WebView
 * itself never navigates away from the mail.
 */
package com.obmevik.emailavn.ui.detail;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DetailWebViewClient extends WebViewClient {
    public final DetailMailItemFragment fragment;

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        DetailMailItemFragment.openLinkExternal(fragment, request.getUrl());
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The older string overload parses the URL into a Uri, so both callbacks hand the fragment
        // the same type.
        DetailMailItemFragment.openLinkExternal(fragment, Uri.parse(url));
        return true;
    }

    public DetailWebViewClient(DetailMailItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The reply container may be null; when present, it fades to full opacity over 1000 ms
        // after each page load.
        if (fragment.llReplyContainer != null) {
            fragment.llReplyContainer.animate().alpha(1f).setDuration(1000).start();
        }
    }
}
