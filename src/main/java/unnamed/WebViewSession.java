/*
 * Runs a session in a WebView that start creates with JavaScript on and content and file access
 * off. The view is wired to a SessionWebViewClient and to script injection. start records the
 * start time. finish uses that time to schedule cleanup about four seconds after start, and never
 * sooner than two seconds after finishing. startSession publishes the start with an empty JSON
 * object.
 */
package unnamed;

import android.os.Handler;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class WebViewSession extends SessionStatePublisher {
    public WebView webView;
    public Long startNanos = null;
    public final Map params;

    public WebViewSession(String name, Map params) {
        super(name);
        this.params = params;
    }

    @Override
    public final void start() {
        this.webView = new WebView(AppContextHolder.instance.context);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setAllowContentAccess(false);
        this.webView.getSettings().setAllowFileAccess(false);
        this.webView.setWebViewClient(new SessionWebViewClient(this));
        this.webViewRef = new WebViewReference(this.webView);
        WebViewScripts.inject(this.webView, null);
        Map params = this.params;
        Iterator iterator = params.keySet().iterator();
        if (iterator.hasNext()) {
            // Any entry fails the expected cast
            params.get((String) iterator.next()).getClass();
            throw new ClassCastException();
        }
        // If start throws before this line, startNanos stays null and finish treats the full four
        // seconds as already elapsed.
        this.startNanos = System.nanoTime();
    }

    @Override
    public final void finish() {
        super.finish();
        // For example, finishing 1500 ms after start gives max(2500, 2000) = 2500 ms, finishing
        // 3000 ms after start gives 2000 ms, and with no start time the delay is 2000 ms.
        long milliseconds = this.startNanos == null ? 4000L : TimeUnit.MILLISECONDS.convert(System.nanoTime() - this.startNanos.longValue(), TimeUnit.NANOSECONDS);
        // Keep the WebView alive for at least two seconds after finishing
        long delay = Math.max(4000L - milliseconds, 2000L);
        // new Handler() binds to the calling thread's Looper, so finish must run on a thread that
        // has one.
        new Handler().postDelayed(new WebViewCleanup(this), delay);
        this.webView = null;
    }

    @Override
    public final void startSession(PublisherSession session, SessionConfig config) {
        JSONObject jSONObject = new JSONObject();
        Map map = Collections.unmodifiableMap(config.resources);
        Iterator iterator = map.keySet().iterator();
        if (iterator.hasNext()) {
            // Any entry fails the expected cast
            map.get((String) iterator.next()).getClass();
            throw new ClassCastException();
        }
        // The JSON object is passed empty, because nothing above adds to it.
        publishStart(session, config, jSONObject);
    }
}
