/*
 * Binder proxy whose sendRequest passes code 1 and a parcel from obtainParcel to transactOneway.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BinderProxy implements RemoteService {
    public RemoteServiceProxy(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }

    @Override
    public final void sendRequest() {
        transactOneway(obtainParcel(), 1);
    }
}
