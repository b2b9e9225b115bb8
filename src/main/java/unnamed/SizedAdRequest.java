package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;

/**
 * Ad request that adds a fixed AdSize to the parameters handled by AdRequestBase; the size is set
 * after the base constructor runs.
 */
public final class SizedAdRequest extends AdRequestBase {
    public final AdSize adSize;

    public SizedAdRequest(Context context, String str, Bundle bundle, Bundle bundle2, int i, int i2, String str2, AdSize adSize, String str3) {
        super(context, str, bundle, bundle2, i, i2, str2, str3);
        this.adSize = adSize;
    }
}
