/*
 * Wraps an IBinder as an AdQualityCallback, handing every constructor argument unchanged to
 * RemoteProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class AdQualityCallbackProxy
        extends RemoteProxyBase
        implements AdQualityCallback {
    public AdQualityCallbackProxy(IBinder iBinder, String string2, int n) {
        super(iBinder, string2, n);
    }
}
