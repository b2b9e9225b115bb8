/*
 * Client-side binder proxy for the remote interface named by the descriptor string passed to the
 * superclass. Each getter sends an empty request, reads one value from the reply and recycles the
 * reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;

public final class AttributionInfoProxy extends BinderProxy implements ClipboardItemsInterface {
    public AttributionInfoProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo", 5);
    }

    @Override
    public final ArrayList getItems() {
        Parcel transactForResult = transactForResult(obtainParcel(), 3);
        // List elements are unmarshalled with ParcelUtils.loader as the class loader. The reply is
        // recycled only after this read, because a recycled parcel must not be read again.
        ArrayList items = transactForResult.readArrayList(ParcelUtils.loader);
        transactForResult.recycle();
        return items;
    }

    @Override
    public final String getLabel() {
        Parcel transactForResult = transactForResult(obtainParcel(), 2);
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }
}
