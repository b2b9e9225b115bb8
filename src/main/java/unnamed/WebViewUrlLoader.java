/*
 * Task that loads a URL built from the stored url into the owner's WebView when executed. It does
 * nothing if the owner has no WebView.
 */
package unnamed;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class WebViewUrlLoader extends Task {
    public final TemplateFiller owner;
    public final String url;

    public WebViewUrlLoader(TemplateFiller templateFiller, String url) {
        this.owner = templateFiller;
        this.url = url;
    }

    @Override
    public final void execute() {
        WebView webView = this.owner.webView;
        String prefix = ScriptConstants.prefix;
        // The URL is loaded only when the view exists and has either a handler or a root view.
        if (webView != null && (webView.getHandler() != null || webView.getRootView() != null)) {
            StringBuilder builder = new StringBuilder();
            Delay.appendParts("", "", this.url, builder);
            // The built string, with the returned suffix appended, is passed to loadUrl.
            webView.loadUrl(builder.append(StringFog.decrypt("", "")).toString());
        }
    }
}
