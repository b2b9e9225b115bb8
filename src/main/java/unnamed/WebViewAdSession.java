/*
 * Publishes an ad session through an offscreen WebView. setup creates the WebView with JavaScript
 * on and content and file access off, wraps it as the bridge and stamps the start time. finish
 * posts DispatchRunnable3 after a delay and drops the view reference.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class WebViewAdSession extends SessionPublisher {
    public WebView webView;
    public Long startTime = null;
    public final Map options;

    public WebViewAdSession(String str, Map map) {
        super(str);
        this.options = map;
    }

    @Override
    public final void start(AdSessionHandle session, SessionContext context) {
        JSONObject jSONObject = new JSONObject();
        Map map = Collections.unmodifiableMap(context.resources);
        Iterator it = map.keySet().iterator();
        if (it.hasNext()) {
            map.get((String) it.next()).getClass();
            throw new ClassCastException();
        }
        publishStart(session, context, jSONObject);
    }

    @Override
    public final void finish() {
        super.finish();
        // The delay is 4000 ms minus the time since setup, floored at 2000: 1000 ms elapsed gives
        // 3000, 6000 ms gives 2000, and no start time gives 2000.
        long millis = Math.max(4000L - (this.startTime == null ? 4000L : TimeUnit.MILLISECONDS.convert(System.nanoTime() - this.startTime.longValue(), TimeUnit.NANOSECONDS)), 2000L);
        // new Handler() binds to the calling thread's Looper, so finish must run on a thread that
        // has one.
        new Handler().postDelayed(new DispatchRunnable3(this), millis);
        this.webView = null;
    }

    @Override
    public final void setup() {
        this.webView = new WebView(AppContextHolder.INSTANCE.context);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setAllowContentAccess(false);
        this.webView.getSettings().setAllowFileAccess(false);
        this.webView.setWebViewClient(new SessionWebViewClient(this));
        this.bridge = new WebViewReference(this.webView);
        WebView webView = this.webView;
        if (webView != null && !TextUtils.isEmpty(null)) {
            try {
                webView.evaluateJavascript(null, null);
            } catch (IllegalStateException e) {
                webView.loadUrl("javascript: null");
            }
        }
        Iterator it = this.options.keySet().iterator();
        if (it.hasNext()) {
            this.options.get((String) it.next()).getClass();
            throw new ClassCastException();
        }
        // Stamped last with nanoTime, so finish measures elapsed time on a monotonic clock that
        // wall-clock changes cannot affect.
        this.startTime = Long.valueOf(System.nanoTime());
    }
}
