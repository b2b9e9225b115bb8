/*
 * Handles the loss of a WebView's render process. If the lost view is the owner's current one, the
 * owner's load state becomes a failed state, and any non-null view is then destroyed.
 */
package unnamed;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Objects;

public final class RenderGoneClient extends WebViewClient {
    public final WebViewHost owner;

    public RenderGoneClient(WebViewHost owner) {
        super();
        this.owner = owner;
    }

    @Override  // android.webkit.WebViewClient
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        detail.toString();
        Objects.toString(view);
        BaseWebViewHost ad = this.owner;
        if(ad.getWebView() == view) {
            ad.loadState = new FailedLoadState(null);
        }

        if(view != null) {
            view.destroy();
        }

        // Returning true tells WebView the app has handled the loss, so the app's process is not
        // killed. The destroyed view cannot be used again.
        return true;
    }
}
