/*
 * Tracks WebViews by pairing each registered view with a WebViewBridge and linking it to the
 * impression tracker, and links it again on every layout change. registerView reuses or creates
 * the bridge in the static WebViewBridge.instances map and stores it in this tracker's sessions
 * map. It then adds a TrackerSessionListener to the bridge, links the view once and listens for
 * the view's layout changes. Update callbacks record whether the WebView has a window token before
 * passing the JSON to the base tracker, and attach callbacks remove the excluded field first.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractWebViewTracker extends AbstractEventTracker implements View.OnLayoutChangeListener {
    public static final String logTag = StringFog.decrypt("", "");
    public List views;
    public boolean enabled;
    public boolean started;
    public String sessionKey;
    public ImpressionTracker impressionTracker;
    /**
     * Set by the first registration only; views registered later don't replace it.
     */
    public WebViewBridge primarySession;
    /**
     * Weakly keyed by WebView, so a view that is otherwise unreachable drops out without being
     * unregistered.
     */
    public final WeakHashMap sessions = new WeakHashMap();
    public final ArrayList callbacks = new ArrayList();

    /**
     * URL-decodes the string, then parses it as JSON; an empty decoded string or any failure
     * (which is logged) yields a new empty JSONObject, so the result is never null.
     */
    public static JSONObject parseJson(AbstractWebViewTracker tracker, String encoded) {
        try {
            String decoded = URLDecoder.decode(encoded, StringFog.decrypt("", ""));
            if (!TextUtils.isEmpty(decoded)) {
                return new JSONObject(decoded);
            }
        } catch (Exception e) {
            String message = StringFog.decrypt("", "");
            String tag;
            Logger2.error(tag = AbstractWebViewTracker.logTag, tag, message, e, null, false);
        }
        return new JSONObject();
    }

    @Override
    public final void onViewAttached(JSONObject json, View view, Object target) {
        WebView webView = (WebView) view;
        json.remove(JsonKeys.EXCLUDED_FIELD);
        super.onViewAttached(json, webView, target);
    }

    @Override
    public final String getEventName(Object target) {
        return this.sessionKey;
    }

    public final void linkView(WebView view) {
        WebViewBridge session = (WebViewBridge) this.sessions.get(view);
        // Does nothing unless tracking is enabled and the bridge is ready; the view must already
        // be in sessions, because its bridge is used without a null check.
        if (this.enabled && session.status.ready) {
            if (!(ViewTags.getTag(view) instanceof TrackedTag)) {
                session.refresh();
            }

            ImpressionTracker tracker = this.impressionTracker;
            try {
                // Linking runs on the main thread; an exception raised while scheduling is logged,
                // not thrown.
                MainThread.run(new LinkViewTask(tracker, view));
            } catch (Exception e) {
                Logger2.log(ImpressionTracker.TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
            }
        }
    }

    public abstract Object getTrackerFor(WebView view);

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Any throwable is reported instead of escaping the layout pass, and views never
        // registered here are ignored.
        try {
            if ((view instanceof WebView) && this.sessions.containsKey(view)) {
                this.linkView((WebView) view);
            }

        } catch (Throwable e) {
            ErrorReporter.report(e, AbstractWebViewTracker.logTag, false, StringFog.decrypt("", ""));
        }

    }

    public final void onWebViewUpdated(JSONObject json, WebView view, Object target) {
        if (view != null) {
            try {
                // A JSON error here is ignored, so the update still reaches the base tracker.
                json.put(JsonKeys.WINDOW_ATTACHED, view.getWindowToken() != null);
            } catch (JSONException ignored) {
            }
        }

        super.onViewUpdated(json, view, target);
    }

    @Override
    public final void onViewUpdated(JSONObject json, View view, Object target) {
        this.onWebViewUpdated(json, (WebView) view, target);
    }

    public final void registerView(WebView view) {
        // Null and already-registered views are skipped, so each view gets one session, one
        // listener and one layout callback from this tracker.
        if (view != null && !this.sessions.containsKey(view)) {
            String sessionName = StringFog.decrypt("", "");
            WeakHashMap bridges = WebViewBridge.instances;
            WebViewBridge bridge = (WebViewBridge) bridges.get(view);
            if (bridge == null) {
                bridge = new WebViewBridge(view, sessionName);
                bridges.put(view, bridge);
            }
            if (this.primarySession == null) {
                this.primarySession = bridge;
            }

            this.sessions.put(view, bridge);
            TrackerSessionListener listener = new TrackerSessionListener(this);
            this.callbacks.add(listener);
            bridge.listeners.add(listener);
            this.linkView(view);
            view.addOnLayoutChangeListener(this);
        }

    }
}
