/*
 * A message handler whose behavior is chosen by kind. Kind 0 reads "height" from the message map
 * and updates the target container's content height, requesting layout only when it changes. Kind
 * 1 passes "_ac" events to a weakly held delegate's ad listener and, when a flag allows, records
 * the click. Any other kind clears a loading flag on the target's host.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class MessageHandler implements GmsgHandler {
    public final int kind;
    public final Object target;

    @Override
    public final void onEvent(Object obj, Map map) {
        switch (this.kind) {
            case 0:
                WebViewHost host = (WebViewHost) obj;
                // A null map or an empty height is ignored. A non-numeric height throws
                // NumberFormatException, which is caught and logged, and the stored height stays
                // unchanged.
                if (map == null) {
                    return;
                }
                String str = (String) map.get("height");
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                try {
                    int parseInt = Integer.parseInt(str);
                    AdWebViewContainer container = (AdWebViewContainer) this.target;
                    // Compare and write under the container's lock; a repeated "480" triggers
                    // layout only the first time.
                    synchronized (container) {
                        if (container.contentHeight != parseInt) {
                            container.contentHeight = parseInt;
                            container.requestLayout();
                        }
                    }
                    return;
                } catch (Exception e) {
                    int level = Logger2.level;
                    Logger2.logException("Exception occurred while getting webview content height", e);
                    return;
                }
            case 1:
                // The delegate is held weakly; once it has been collected, events are dropped.
                AdClickDelegate delegate = (AdClickDelegate) ((WeakReference) this.target).get();
                if (delegate != null) {
                    ClickTracker clickTracker = delegate.clickTracker;
                    if ("_ac".equals((String) map.get("eventName"))) {
                        delegate.adListener.onAdClicked();
                        if (((Boolean) FlagsProvider.instance.flags.get(FlagKeys.clickTrackingEnabled)).booleanValue()) {
                            clickTracker.trackClick();
                            // A second tracker call is made only when "sccg" is present and
                            // non-empty.
                            if (!TextUtils.isEmpty((CharSequence) map.get("sccg"))) {
                                clickTracker.trackSccgClick();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ((PageLoadListener) this.target).host.loading = false;
                return;
        }
    }

    /**
     * Kind 1 expects its target wrapped in a WeakReference, and this constructor does that
     * wrapping.
     */
    public MessageHandler(AdClickDelegate delegate) {
        this.kind = 1;
        this.target = new WeakReference(delegate);
    }

    /**
     * The argument order is target first, then kind.
     */
    public MessageHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
