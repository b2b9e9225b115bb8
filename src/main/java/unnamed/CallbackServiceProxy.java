/*
 * Binder proxy whose reportEvent writes an interface reference and then a string, and sends them
 * as transaction 1. The receiving side must read them in the same order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class CallbackServiceProxy extends BinderProxy implements CallbackService {
    @Override
    public final void reportEvent(EventPayload eventPayload, String message) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeInterface(obtainParcel, eventPayload);
        obtainParcel.writeString(message);
        transact(obtainParcel, 1);
    }

    public CallbackServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
