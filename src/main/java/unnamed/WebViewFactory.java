/*
 * Builds an ad web view on demand from dependencies fixed at construction. Each createWebView call
 * creates a fresh AdWebView on a wrapping AdWebViewContext and places it in an AdWebViewContainer
 * with the navigation policy. It then attaches a web view client and a chrome client bound to that
 * container and returns the container. All of this runs under a thread traffic stats tag that is
 * cleared in finally.
 */
package unnamed;

import android.content.Context;
import android.net.TrafficStats;

public final class WebViewFactory implements HandlerHolder {
    public final Context context;
    public final AdWebViewSettings settings;
    public final String baseUrl;
    public final boolean debuggable;
    /**
     * Given only to AdWebViewClient, not to AdWebView itself.
     */
    public final boolean javascriptEnabled;
    public final AdCookieStore cookieManager;
    public final ClientConfig clientConfig;
    public final AnalyticsTracker analytics;
    public final AdsCallback storage;
    public final JsBridge bridge;
    /**
     * Shared by both AdWebView and AdWebViewClient.
     */
    public final RequestFilter requestFilter;
    public final AdResponse2 sessionTracker;
    public final CommonConfig pageListener;
    public final ResourceLoader resourceLoader;
    /**
     * Used only by the container.
     */
    public final NavigationPolicy navigationPolicy;
    public final ErrorHandler errorHandler;

    public WebViewFactory(Context context, AdWebViewSettings settings, String baseUrl, boolean debuggable, boolean javascriptEnabled, AdCookieStore cookieManager, ClientConfig clientConfig, AnalyticsTracker analytics, AdsCallback storage, JsBridge bridge, RequestFilter requestFilter, AdResponse2 sessionTracker, CommonConfig pageListener, ResourceLoader resourceLoader, NavigationPolicy navigationPolicy, ErrorHandler errorHandler) {
        this.context = context;
        this.settings = settings;
        this.baseUrl = baseUrl;
        this.debuggable = debuggable;
        this.javascriptEnabled = javascriptEnabled;
        this.cookieManager = cookieManager;
        this.clientConfig = clientConfig;
        this.analytics = analytics;
        this.storage = storage;
        this.bridge = bridge;
        this.requestFilter = requestFilter;
        this.sessionTracker = sessionTracker;
        this.pageListener = pageListener;
        this.resourceLoader = resourceLoader;
        this.navigationPolicy = navigationPolicy;
        this.errorHandler = errorHandler;
    }

    @Override
    public final Object createWebView() {
        // Fields are only read, so repeated calls build independent views with identical
        // configuration.
        Context context = this.context;
        AdWebViewSettings settings = this.settings;
        String baseUrl = this.baseUrl;
        boolean debuggable = this.debuggable;
        boolean javascriptEnabled = this.javascriptEnabled;
        AdCookieStore cookieManager = this.cookieManager;
        ClientConfig clientConfig = this.clientConfig;
        AnalyticsTracker analytics = this.analytics;
        AdsCallback adsCallback = this.storage;
        JsBridge bridge = this.bridge;
        RequestFilter requestFilter = this.requestFilter;
        AdResponse2 adResponse2 = this.sessionTracker;
        CommonConfig pageListener = this.pageListener;
        ResourceLoader resourceLoader = this.resourceLoader;
        NavigationPolicy navigationPolicy = this.navigationPolicy;
        ErrorHandler errorHandler = this.errorHandler;
        try {
            // Tags network traffic from this thread with 264 while construction runs, attributing
            // any socket I/O during setup to that tag.
            TrafficStats.setThreadStatsTag(264);
            int mode = AdWebView.DEFAULT_MODE;
            // Each view gets its own AdWebViewContext rather than the caller's context directly.
            AdWebViewContext webViewContext = new AdWebViewContext(context);
            webViewContext.setBaseContext(context);
            AdWebView adWebView = new AdWebView(webViewContext, settings, baseUrl, debuggable, cookieManager, clientConfig, analytics, adsCallback, bridge, requestFilter, adResponse2, pageListener, resourceLoader);
            AdWebViewContainer container = new AdWebViewContainer(adWebView, navigationPolicy);
            AppServices.instance.webViewUtils.getClass();
            // The client is bound to the container and receives the request filter, the JavaScript
            // flag and the error handler.
            container.setWebViewClient(new AdWebViewClient(container, requestFilter, javascriptEnabled, errorHandler));
            container.setWebChromeClient(new AdWebChromeClient(container));
            return container;
        } finally {
            // Runs even if a constructor throws, so the tag never stays on this thread after the
            // call.
            TrafficStats.clearThreadStatsTag();
        }
    }
}
