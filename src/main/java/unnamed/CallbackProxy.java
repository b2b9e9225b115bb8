/*
 * Binder proxy for RemoteCallbacks in which each call takes a fresh parcel from obtainData and
 * sends it with a fixed transaction code. Codes 1, 2, 4 and 5 carry no payload. Code 3 carries a
 * request parcelled by ParcelHelper.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class CallbackProxy extends RemoteProxy implements RemoteCallbacks {
    @Override // unnamed.RemoteCallbacks
    public final void transactCode5() {
        sendTransaction(obtainData(), 5);
    }

    @Override // unnamed.RemoteCallbacks
    public final void transactRequest(ParcelableRequest parcelableRequest) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, parcelableRequest);
        sendTransaction(data, 3);
    }

    @Override // unnamed.RemoteCallbacks
    public final void transactCode4() {
        sendTransaction(obtainData(), 4);
    }

    @Override // unnamed.RemoteCallbacks
    public final void transactCode1() {
        sendTransaction(obtainData(), 1);
    }

    @Override // unnamed.RemoteCallbacks
    public final void transactCode2() {
        sendTransaction(obtainData(), 2);
    }

    public CallbackProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
