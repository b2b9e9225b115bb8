/*
 * Client-side binder proxy that turns AdCallback calls into remote transactions. Each method takes
 * a parcel from the base class, writes its single argument and sends it under a fixed code: 1 for
 * registration, 2 for errors, 3 for results.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdQualityServiceProxy
        extends RemoteProxyBase
        implements AdCallback {
    public AdQualityServiceProxy(
            IBinder iBinder,
            String string2,
            int n) {
        super(iBinder, string2, n);
    }

    @Override
    public final void onError(int n) {
        Parcel parcel = this.obtainParcel();
        parcel.writeInt(n);
        this.sendTransaction(parcel, 2);
    }

    @Override
    public final void onRegistered(RemoteCallback callback) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeInterface(parcel, callback);
        this.sendTransaction(parcel, 1);
    }

    @Override
    public final void onResult(ParcelableRequest parcelableRequest) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeParcelable(parcel, parcelableRequest);
        this.sendTransaction(parcel, 3);
    }
}
