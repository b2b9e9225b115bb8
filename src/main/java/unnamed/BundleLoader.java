/*
 * Concrete BaseBundleLoader that adds no behaviour and passes all eight constructor arguments
 * unchanged to its parent.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class BundleLoader extends BaseBundleLoader {
    public BundleLoader(Context context, String str, Bundle bundle, Bundle bundle2, int i, int i2, String str2, String str3) {
        super(context, str, bundle, bundle2, i, i2, str2, str3);
    }
}
