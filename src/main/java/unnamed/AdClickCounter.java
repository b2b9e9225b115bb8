/*
 * Click listener that bumps a per-key counter in a shared ClickRegistry each time an ad is
 * clicked, using the ad's key.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class AdClickCounter implements AdClickListener {
    public final ClickRegistry registry;
    public final AdInfo adInfo;

    public AdClickCounter(ClickRegistry registry, AdInfo adInfo) {
        this.registry = registry;
        this.adInfo = adInfo;
    }

    @Override
    public void onAdClicked() {
        AdInfo info = this.adInfo;
        ClickRegistry reg = this.registry;
        String key = info.key;
        // Holding the registry lock makes the get-then-put one step for code locking the same
        // object; a missing key starts at 1, so a second click stores 2.
        synchronized (reg.lock) {
            ConcurrentHashMap counts = reg.counts;
            Integer count = (Integer) counts.get(key);
            counts.put(key, count == null ? 1 : count + 1);
        }
    }
}
