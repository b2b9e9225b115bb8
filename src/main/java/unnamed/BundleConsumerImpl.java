/*
 * Casts each accepted object to a Bundle and passes it to Logger3.put with the key "omid_v" and
 * the stored omidKey.
 */
package unnamed;

import android.os.Bundle;

public final class BundleConsumerImpl implements JsonContributor {
    public final String omidKey;

    public BundleConsumerImpl(String omidKey) {
        this.omidKey = omidKey;
    }

    @Override
    public final void accept(Object obj) {
        Bundle bundle = (Bundle) obj;
        Logger3.put("omid_v", omidKey, bundle);
    }
}
