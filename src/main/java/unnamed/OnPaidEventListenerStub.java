/*
 * Binder stub that receives paid-event calls and forwards them to a local listener. Transaction 1
 * reads an ad value parcel and passes its precision, currency and micros to the listener;
 * transaction 2 answers whether the listener is null; any other code returns false. fromBinder
 * turns a binder back into the listener interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class OnPaidEventListenerStub extends BinderStub implements PaidEventListener {
    public final Cancellable listener;

    public OnPaidEventListenerStub(Cancellable listener) {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        this.listener = listener;
    }

    /**
     * Returns the local object when the binder lives in this process and otherwise wraps it in a
     * proxy; a null binder gives null.
     */
    public static PaidEventListener fromBinder(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        if (queryLocalInterface instanceof PaidEventListener) {
            return (PaidEventListener) queryLocalInterface;
        }
        return new PaidEventListenerProxy(iBinder);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            boolean z = isListenerNull();

            parcel2.writeNoException();
            ClassLoader classLoader = ParcelHelper.classLoader;

            // The reply carries 1 for a null listener and 0 otherwise, written after the
            // no-exception header.
            parcel2.writeInt(z ? 1 : 0);
            return true;
        }
        AdValueParcel adValueParcel = (AdValueParcel) ParcelHelper.createTypedObject(parcel, AdValueParcel.CREATOR);
        ParcelHelper.enforceNoDataAvail(parcel);
        onPaidEvent(adValueParcel);
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final boolean isListenerNull() {
        return this.listener == null;
    }

    @Override
    public final void onPaidEvent(AdValueParcel adValueParcel) {
        // With a null listener the event is dropped without error.
        Cancellable cancellable = this.listener;
        if (cancellable != null) {
            int i = adValueParcel.precisionType;
            String str = adValueParcel.currencyCode;
            long j = adValueParcel.valueMicros;
            cancellable.onPaidEvent(new AdDisplayContext(i, j, str));
        }
    }
}
