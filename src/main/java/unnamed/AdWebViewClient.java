/*
 * Watches a WebView's navigation and reports it to a WebViewBridge. URLs that begin with the
 * bridge's name are caught and their remainder handed to the bridge. Other URLs load normally
 * after the bridge gets a flag built from page state. onPageStarted sets pageLoading;
 * onPageFinished and every passed-through URL clear it and set navigated. originalUrl is captured
 * once and then compared on later loads.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AdWebViewClient extends WebViewClient {
    public boolean pageLoading = false;
    public boolean navigated = false;
    public String originalUrl = null;

    public final WebViewBridge listener;

    public AdWebViewClient(WebViewBridge listener) {
        super();
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return this.shouldOverrideUrlLoading(webView, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        WebViewBridge listener = this.listener;
        String bridgeName = listener.bridgeName;
        if (url.startsWith(bridgeName)) {
            this.originalUrl = webView.getOriginalUrl();
            listener.onBridgeUrl(webView, bridgeName, url.substring(bridgeName.length()));
            return true;
        } else {
            if (this.originalUrl == null) {
                this.originalUrl = webView.getOriginalUrl();
            }

            // The flag is true when a URL arrives while a page is still loading after an earlier
            // navigation, or when the WebView's original URL no longer matches the recorded one
            // (recorded A, now B gives true).
            listener.onUrlLoading(
                    webView,
                    url,
                    this.pageLoading && this.navigated
                            || (webView.getOriginalUrl() != null
                            && this.originalUrl != null
                            && !webView.getOriginalUrl().equals(this.originalUrl))
            );
            this.navigated = true;
            this.pageLoading = false;
            return false;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.listener.onPageUpdated(view);
        this.pageLoading = false;
        this.navigated = true;
        if (this.originalUrl == null) {
            this.originalUrl = view.getOriginalUrl();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.listener.onPageUpdated(view);
        this.pageLoading = true;
    }
}
