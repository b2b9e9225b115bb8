/*
 * Forwards each analytics event that has an origin and a name outside EventFilters.EXCLUDED_NAMES
 * to the host's target as message 3, wrapped in a new Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class AnalyticsEventForwarder implements AnalyticsEventListener {

    public final ForwarderHost host;

    public AnalyticsEventForwarder(ForwarderHost host) {
        this.host = host;
    }

    @Override
    public final void onEvent(long locationThrottle, Bundle bundle, String origin, String name) {
        if (origin != null && !EventFilters.EXCLUDED_NAMES.contains(name)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("name", name);
            // The first argument, locationThrottle, is stored as the event's timestamp in
            // milliseconds.
            bundle2.putLong("timestampInMillis", locationThrottle);
            bundle2.putBundle("params", bundle);
            ((MessageReceiver) this.host.target).onMessageReceived(3, bundle2);
        }
    }
}
