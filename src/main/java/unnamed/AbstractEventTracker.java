/*
 * Base class for a chain of event trackers. Each view or web-view callback stamps the shared
 * JSONObject with an event name and a timestamp, logs it under the tracker's class name, and then
 * passes the same object and arguments on. The call goes to next, or to defaultHandler when next
 * is null. Every tracker in the chain receives and mutates the same eventData, so fields set
 * earlier take priority over later ones. Subclasses supply only getEventName, and only
 * onViewAttached and onViewUpdated can be overridden.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractEventTracker implements EventTracker {
    public static final String TAG = StringFog.decrypt("", "");
    /**
     * Following tracker in the chain; when it is null, defaultHandler ends the chain for every
     * callback.
     */
    public EventTracker next;
    public final DefaultEventHandler defaultHandler = new DefaultEventHandler(19);

    /**
     * Supplies the EVENT_NAME value from the component data; it is called only when the event does
     * not already carry a name.
     */
    public abstract String getEventName(final Object componentData);

    @Override
    public final void onWebViewAttached(final JSONObject eventData, final WebView webView, final Object componentData) {
        this.addDefaultFields(eventData, componentData);
        this.logEvent(StringFog.decrypt("", ""), eventData);
        // Forwarding happens after stamping and logging, so the next tracker already sees the
        // added fields.
        final EventTracker handler = (this.next == null) ? this.defaultHandler : this.next;
        handler.onWebViewAttached(eventData, webView, componentData);
    }

    @Override
    public void onViewAttached(final JSONObject eventData, final View view, final Object componentData) {
        // Not final, so an override can skip or change the stamping and forwarding done here.
        this.addDefaultFields(eventData, componentData);
        this.logEvent(StringFog.decrypt("", ""), eventData);
        final EventTracker handler = (this.next == null) ? this.defaultHandler : this.next;
        handler.onViewAttached(eventData, view, componentData);
    }

    @Override
    public final void onViewClicked(final JSONObject eventData, final View view, final Object componentData) {
        this.addDefaultFields(eventData, componentData);
        this.logEvent(StringFog.decrypt("", ""), eventData);
        final EventTracker handler = (this.next == null) ? this.defaultHandler : this.next;
        handler.onViewClicked(eventData, view, componentData);
    }

    @Override
    public final void onWebViewClicked(final JSONObject eventData, final WebView webView, final WebViewEvent webViewEvent, final Object componentData) {
        this.addDefaultFields(eventData, componentData);
        this.logEvent(StringFog.decrypt("", ""), eventData);
        final EventTracker handler = (this.next == null) ? this.defaultHandler : this.next;
        handler.onWebViewClicked(eventData, webView, webViewEvent, componentData);
    }

    @Override
    public final void onViewHidden(final JSONObject eventData, final View view, final Object componentData) {
        this.addDefaultFields(eventData, componentData);
        this.logEvent(StringFog.decrypt("", ""), eventData);
        final EventTracker handler = (this.next == null) ? this.defaultHandler : this.next;
        handler.onViewHidden(eventData, view, componentData);
    }

    @Override
    public final void onWebViewHidden(final JSONObject eventData, final View view, final WebViewEvent webViewEvent, final Object componentData) {
        this.addDefaultFields(eventData, componentData);
        this.logEvent(StringFog.decrypt("", ""), eventData);
        final EventTracker handler = (this.next == null) ? this.defaultHandler : this.next;
        handler.onWebViewHidden(eventData, view, webViewEvent, componentData);
    }

    @Override
    public final void onViewResumed(final JSONObject eventData, final View view, final ViewEvent viewEvent, final Object componentData) {
        this.addDefaultFields(eventData, componentData);
        this.logEvent(StringFog.decrypt("", ""), eventData);
        final EventTracker handler = (this.next == null) ? this.defaultHandler : this.next;
        handler.onViewResumed(eventData, view, viewEvent, componentData);
    }

    @Override
    public void onViewUpdated(final JSONObject eventData, final View view, final Object componentData) {
        this.addDefaultFields(eventData, componentData);
        this.logEvent(StringFog.decrypt("", ""), eventData);
        final EventTracker handler = (this.next == null) ? this.defaultHandler : this.next;
        handler.onViewUpdated(eventData, view, componentData);
    }

    /**
     * Adds each key only when it is absent, so the first tracker to handle an event sets its name
     * and time and later trackers keep them; calling this again on the same object changes
     * nothing.
     */
    public final void addDefaultFields(final JSONObject eventData, final Object componentData) {
        try {
            if (!eventData.has(EventKeys.EVENT_NAME)) {
                eventData.put(EventKeys.EVENT_NAME, this.getEventName(componentData));
            }
            if (!eventData.has(EventKeys.TIMESTAMP)) {
                // Wall-clock time in milliseconds since the epoch, taken when the first tracker
                // sees the event.
                eventData.put(EventKeys.TIMESTAMP, Calendar.getInstance().getTimeInMillis());
            }
        }
        catch (JSONException e) {
            // The failure is only logged; the caller still logs and forwards the event, possibly
            // without these fields.
            Logger2.logError(AbstractEventTracker.TAG, AbstractEventTracker.TAG, StringFog.decrypt("", ""), e, null, false);
        }
    }

    public final void logEvent(final String status, final JSONObject eventData) {
        // The message combines the status with the concrete subclass name, so each log line shows
        // which tracker in the chain handled the event.
        final String message = Utils3.appendWrapped("", "", status, new StringBuilder().append(this.getClass().getName()));
        Logger2.log(AbstractEventTracker.TAG, AbstractEventTracker.TAG, message, eventData, false);
    }
}
