/*
 * Applies one of two asynchronous steps, chosen by kind, to the value passed to apply. Kind 0
 * detaches a message handler from a host and yields that host at once. Any other kind starts
 * native video rendering in a web view and returns a future that completes later, through a
 * callback holder installed before the render event is sent.
 */
package unnamed;

import org.json.JSONObject;

public final class AsyncActionTask implements AsyncStep {
    public final int kind;
    public final Object first;
    public final Object second;

    public AsyncActionTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final FutureValue apply(Object obj) {
        // first and second are cast to different types in each branch, so the constructor
        // arguments must match the kind that is used.
        switch (kind) {
            case 0:
                GmsgHost gmsgHost = (GmsgHost) obj;
                gmsgHost.removeListener((String) first, (GmsgHandler) second);
                return DiffUtilHelper.immediateFuture(gmsgHost);
            default:
                NativeVideoRenderer renderer = (NativeVideoRenderer) first;
                JSONObject jSONObject = (JSONObject) second;
                WebViewHost webViewHost = (WebViewHost) obj;
                VideoSettings videoSettings = renderer.adConfig.videoSettings;
                WebViewFuture future = new WebViewFuture(webViewHost);
                if (videoSettings != null) {
                    webViewHost.setNavigator(new NavigatorConfig(5, 0, 0));
                } else {
                    webViewHost.setNavigator(new NavigatorConfig(4, 0, 0));
                }
                webViewHost.getAdapterState().callback = new TaggedHolder(8, renderer, webViewHost, future);
                webViewHost.dispatchEvent("google.afma.nativeAds.renderVideo", jSONObject);
                return future;
        }
    }
}
