/*
 * Binder proxy that sends a component, action, payload, bundle and optional callback binder as
 * transaction code 2; the write order is the layout the receiver reads, so it must not change on
 * one side only.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class RemoteBundleProxy extends RemoteProxyBase implements RemoteBundleCallback {
    public final void sendBundle(String component, String action, String payload, Bundle bundle, BundleCallbackBinder bundleCallback) {
        Parcel parcel = obtainParcel();
        parcel.writeString(component);
        parcel.writeString(action);
        parcel.writeString(payload);
        int flag = ParcelHelper.FLAG;
        // Marks the bundle as present before writing it.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        // A null callback still writes a null binder, so the slot stays in place for the reader.
        if (bundleCallback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) bundleCallback);
        }
        transact(parcel, 2);
    }

    public RemoteBundleProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
