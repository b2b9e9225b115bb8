/*
 * Keeps one ViewTracker per tracked view, registers itself as that tracker's listener and relays
 * the tracker's events to its own listeners. Each trackView call also resets the tracker's
 * interval, using a flag-supplied value when the config and the enable flag both allow it,
 * otherwise ViewTracker.DEFAULT_INTERVAL_MS.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Set;
import java.util.WeakHashMap;

public final class ViewVisibilityTracker extends ItemSetBase implements VisibilityListener {
    public final Context context;
    public final AdResponse2 config;
    /**
     * Weak keys drop a view's entry once the view is no longer strongly reachable.
     */
    public final WeakHashMap viewTrackers = new WeakHashMap(1);

    public ViewVisibilityTracker(Context context, Set set, AdResponse2 adResponse2) {
        super(set);
        this.context = context;
        this.config = adResponse2;
    }

    @Override // unnamed.VisibilityListener
    public final synchronized void onTrackerAttached(VisibilityEvent event) {
        notifyListeners(new ListenerCallback(event, 23));
    }

    public final synchronized void trackView(View view) {
        WeakHashMap weakHashMap = this.viewTrackers;
        ViewTracker tracker = (ViewTracker) weakHashMap.get(view);
        // Only a view seen for the first time gets a new tracker, so repeated calls reuse it and
        // this listener is registered once.
        if (tracker == null) {
            Context context = this.context;
            tracker = new ViewTracker(context, view);
            tracker.listeners.add(this);
            tracker.refresh(3);
            weakHashMap.put(view, tracker);
        }
        AdResponse2 adResponse2 = this.config;
        // The custom interval needs both the config's hasCustomInterval and the enable flag; if
        // either is false, the default interval is used.
        if (adResponse2.hasCustomInterval) {
            BooleanFlag enabledFlag = FlagKeys.CUSTOM_INTERVAL_ENABLED;
            FlagsProvider flagsProvider = FlagsProvider.instance;
            if (((Boolean) flagsProvider.reader.get(enabledFlag)).booleanValue()) {
                LongFlag intervalFlag = FlagKeys.CUSTOM_INTERVAL_MS;
                long longValue = ((Long) flagsProvider.reader.get(intervalFlag)).longValue();
                IntervalSetting setting = tracker.intervalSetting;
                synchronized (setting.lock) {
                    setting.intervalMs = longValue;
                }
                return;
            }
        }
        long defaultInterval = ViewTracker.DEFAULT_INTERVAL_MS;
        IntervalSetting defaultSetting = tracker.intervalSetting;
        synchronized (defaultSetting.lock) {
            defaultSetting.intervalMs = defaultInterval;
        }
    }
}
