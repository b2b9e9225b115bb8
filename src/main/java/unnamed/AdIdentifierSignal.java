/*
 * Adds an advertising identifier and its limit-ad-tracking flag to the given Bundle, inside a
 * "pii" sub-bundle fetched or created by Logger3.getOrCreateBundle. When the identifier is null,
 * nothing is written.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

public final class AdIdentifierSignal implements JsonContributor {
    public final String adId;
    public final boolean limitAdTracking;

    public AdIdentifierSignal(String adId, boolean limitAdTracking) {
        this.adId = adId;
        this.limitAdTracking = limitAdTracking;
    }

    @Override
    public final void collect(Object obj) {
        Bundle bundle = (Bundle) obj;
        String str = this.adId;
        if (str != null) {
            BaseBundle piiBundle = Logger3.getOrCreateBundle(bundle, "pii");
            piiBundle.putString("afai", str);
            piiBundle.putBoolean("is_afai_lat", this.limitAdTracking);
        }
    }
}
