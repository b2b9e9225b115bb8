/*
 * Sends callback events over a binder: onReady transacts code 1 with a parcel from obtainParcel,
 * and onResult first writes the request into the parcel, then transacts code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class CallbackProxy2 extends RemoteProxyBase implements RemoteCallbackListener {

    @Override
    public final void onReady() {
        Parcel parcel = obtainParcel();
        transact(parcel, 1);
    }

    @Override
    public final void onResult(ParcelableRequest parcelableRequest) {
        Parcel parcel = obtainParcel();
        ParcelUtils.write(parcel, parcelableRequest);
        transact(parcel, 2);
    }

    public CallbackProxy2(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
