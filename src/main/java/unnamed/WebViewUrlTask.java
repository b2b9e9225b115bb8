/*
 * Background task that posts a WebViewUrlRunnable for a URL to the main thread when the session's
 * config allows it.
 */
package unnamed;

import android.webkit.WebView;

import java.util.Iterator;
import java.util.List;

public final class WebViewUrlTask extends BackgroundTask {
    public final WebViewSession request;
    public final WebView webView;
    public final String url;

    public WebViewUrlTask(WebViewSession request, WebView webView, String url, boolean forceRefresh) {
        this.request = request;
        this.webView = webView;
        this.url = url;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void execute() {
        WebViewConfig config = request.config;
        if (config.enabled) {
            List prefixes = config.urlPrefixes;
            boolean refresh = forceRefresh;
            WebView webView = this.webView;
            String webViewUrl = url;

            if (prefixes == null || prefixes.isEmpty()) {
                MainThreadPoster.post(new WebViewUrlRunnable(request, webView, webViewUrl, refresh));
                return;
            }

            Iterator it = prefixes.iterator();

            while (it.hasNext()) {
                if (webViewUrl.startsWith((String) it.next())) {
                    MainThreadPoster.post(new WebViewUrlRunnable(request, webView, webViewUrl, refresh));
                    return;
                }
            }
        }
    }

    /**
     * Set in the constructor and passed through unchanged to the runnable.
     */
    public final boolean forceRefresh;
}
