/*
 * Binder proxy to a remote paid-event listener. onPaidEvent writes the value with
 * ParcelUtils.writeValue and sends it as transaction 1. hasPaidFlag sends an empty transaction 2
 * and reads a boolean from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class PaidEventListenerProxy extends BinderProxy implements PaidEventCallback {
    public PaidEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener", 5);
    }

    @Override
    public final boolean hasPaidFlag() {
        Parcel transactForResult = transactForResult(obtainParcel(), 2);
        ClassLoader loader = ParcelUtils.loader;
        // The boolean arrives as an int: any nonzero value is true.
        boolean z = transactForResult.readInt() != 0;
        transactForResult.recycle();
        return z;
    }

    @Override
    public final void onPaidEvent(AdValueParcel adValueParcel) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeValue(obtainParcel, adValueParcel);
        transact(obtainParcel, 1);
    }
}
