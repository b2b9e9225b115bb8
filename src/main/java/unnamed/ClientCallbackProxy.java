/*
 * Binder proxy that turns each ClientCallback method into one transaction on the remote binder,
 * each method with its own code between 3 and 8. Arguments go into the request parcel in a fixed
 * order that the receiver must match. Some slots carry null instead of a caller value.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ClientCallbackProxy extends BinderProxy implements ClientCallback {
    @Override
    public final void clearAll() {
        Parcel obtainParcel = obtainParcel();
        // The null array still takes a slot in the parcel, written as a length of -1, so the
        // receiver's layout stays aligned.
        obtainParcel.writeIntArray(null);
        transact(obtainParcel, 4);
    }

    @Override
    public final void connect(ClientInfo clientInfo, String message) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeInterface(obtainParcel, clientInfo);
        obtainParcel.writeString(message);
        // A second string slot is always sent as null, after the caller's message.
        obtainParcel.writeString(null);
        transact(obtainParcel, 8);
    }

    @Override
    public final void sendPing() {
        // The ping carries no arguments, only the interface token written by obtainParcel's setup.
        transact(obtainParcel(), 3);
    }

    @Override
    public final void setLevel(int level) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(level);
        transact(obtainParcel, 6);
    }

    @Override
    public final void writeBytes(byte[] bArr) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeByteArray(bArr);
        transact(obtainParcel, 5);
    }

    @Override
    public final void writeFlags(int i) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(i);
        transact(obtainParcel, 7);
    }

    public ClientCallbackProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
