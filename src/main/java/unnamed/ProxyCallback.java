/*
 * Client-side binder proxy that sends a listener to the remote side as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ProxyCallback extends BinderProxy implements CallbackService {
    @Override
    public final void notifyCallback(CallbackListener listener) {
        // A fresh data parcel from obtainData, carrying only the listener's binder.
        final Parcel data = this.obtainData();
        ParcelUtils.writeBinder(data, listener);
        transact(data, 1);
    }

    public ProxyCallback(IBinder binder, String s, int n) {
        super(binder, s, n);
    }
}
