package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

/** Ads render in a WebView: without a working WebView the load is not tried. */
public final class WebViewGuard {
    private WebViewGuard() {
    }

    public static void runWhenAvailable(Context context, Runnable onUnavailable, Runnable task) {
        try {
            CookieManager.getInstance();
        } catch (RuntimeException e) {
            onUnavailable.run();
            return;
        }
        task.run();
    }
}
