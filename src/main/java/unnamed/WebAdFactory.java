/*
 * Produces an ad through one of two paths, chosen by the constructor used. Kind 0 creates a
 * webview, builds a component graph around it, prepares it and loads its page asynchronously. Kind
 * 1 builds a view-based ad at once and wraps it as a completed result. The fields first and second
 * hold different object types for each kind.
 */
package unnamed;

import android.view.View;

public final class WebAdFactory implements AsyncStep {
    public final AdConfig config;
    /**
     * 0 from the rendering-context constructor, 1 from the view constructor. create casts first
     * and second back by this value.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public WebAdFactory(RenderingContext renderingContext, AdConfig adConfig, ServicePair servicePair, RenderOptions renderOptions) {
        this.first = renderingContext;
        this.config = adConfig;
        this.second = servicePair;
        this.kind = 0;
    }

    public WebAdFactory(ViewAdSource viewAdSource, View view, AdConfig adConfig) {
        this.kind = 1;
        this.first = viewAdSource;
        this.second = view;
        this.config = adConfig;
    }

    @Override
    public final PendingResult create(Object input) throws RenderException {
        switch (this.kind) {
            case 0:
                RenderingContext context = (RenderingContext) this.first;
                ServicePair servicePair = (ServicePair) this.second;
                LatencyTrace trace = context.trace;
                FlagKey renderingTrace = FlagKeys.RENDERING_TRACE;
                FlagReader flags = FlagsProvider.instance.flags;
                // Timing events are logged only while the RENDERING_TRACE flag is on. The same
                // check marks webview creation start, its end, and the end of component creation.
                if ((Boolean) flags.get(renderingTrace)) {
                    LogFormatter.logEvent(AppServices.INSTANCE.eventClock, trace, "rendering-webview-creation-start");
                }
                WebViewFactory factory = context.webViewFactory;
                AdRequestContext requestContext = context.requestContext;
                RequestInfo requestInfo = (RequestInfo) servicePair.services.requestInfo;
                AdSize adSize = requestContext.adSize;
                AdConfig adConfig = this.config;
                // The webview is sized from the request's ad size, and autoplay comes from the
                // config.
                WebViewHost webviewHost = factory.create(adSize, adConfig, requestInfo);
                webviewHost.setAutoPlay(adConfig.autoPlay);
                if ((Boolean) flags.get(renderingTrace)) {
                    LogFormatter.logEvent(AppServices.INSTANCE.eventClock, trace, "rendering-webview-creation-end");
                }
                // The reference starts empty and is handed to the event handler before the graph
                // exists. It is filled only after the webview is prepared.
                ComponentReference componentRef = new ComponentReference();
                ComponentBuilder builder = context.componentBuilder;
                ClientConfig clientConfig = new ClientConfig(servicePair, adConfig, null);
                EventSink eventSink = context.eventSink;
                boolean trackingEnabled = context.trackingEnabled;
                ViewabilityTracker tracker = context.tracker;
                RenderMonitor monitor = context.monitor;
                SignalCollector signals = context.signals;
                CompositeListener listener = new CompositeListener(14, new WebViewEventHandler(eventSink, componentRef, adConfig, webviewHost, requestContext, trackingEnabled, tracker, monitor, signals), webviewHost);
                Logger logger = new Logger(adConfig.loggingConfig);
                ComponentGraph graph = new ComponentGraph(builder.appComponent, builder.adModule, clientConfig, listener, logger);
                if ((Boolean) flags.get(renderingTrace)) {
                    LogFormatter.logEvent(AppServices.INSTANCE.eventClock, trace, "rendering-ad-component-creation-end");
                }
                ProviderHandle webViewProvider = graph.webViewProvider;
                ((WebViewLoader) webViewProvider.get()).prepare(webviewHost, false, trackingEnabled ? tracker : null, trace);
                componentRef.set(graph);
                ((SettingsChannel) graph.settingsProvider.get()).subscribe(new WebViewSettingsListener(webviewHost), ExecutorHolder.IMMEDIATE);
                PageSource page = adConfig.page;
                String url = page.url;
                // The URL is decorated only when the URL_DECORATION flag is on and storage reports
                // enabled; otherwise the page URL is used unchanged.
                String finalUrl = ((Boolean) flags.get(FlagKeys.URL_DECORATION)).booleanValue() && ((StorageState) graph.storageProvider.get()).isEnabled() ? UrlDecorator.append(url, UrlDecorator.paramsFor(adConfig)) : url;
                WebViewLoader loader = (WebViewLoader) webViewProvider.get();
                // The load result is mapped by RenderResultMapper on the context's executor, so
                // the returned result completes only after the page load.
                return DiffUtilHelper.transform(WebViewLoader.load(webviewHost, page.content, finalUrl, trace, (WebViewManager) builder.managerProvider.get()), new RenderResultMapper(1, webviewHost, adConfig, graph), context.executor);
            default:
                ViewAdSource source = (ViewAdSource) this.first;
                View view = (View) this.second;
                AdConfig adConfig2 = this.config;
                // Builds the ad right away and wraps the built ad as an already completed result.
                return DiffUtilHelper.immediate(ViewAdBuilder.build(source.context, view, adConfig2));
        }
    }
}
