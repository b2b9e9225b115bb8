/*
 * Binder stub that answers two read-only calls from the concrete AttributionInfoImpl: code 2
 * replies with its text string and code 3 with its entries list. asInterface returns the local
 * object when the binder lives in this process, and otherwise wraps it in an AttributionInfoProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AttributionInfoStub extends BinderStub implements ClipboardItemsInterface {

    public static ClipboardItemsInterface asInterface(final IBinder binder) {
        if(binder == null) {
            return null;
        }

        // A non-null result means the binder is an object in this process registered under this
        // descriptor, so no proxy is needed.
        IInterface inf_ = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
        if(inf_ instanceof ClipboardItemsInterface) {
            return (ClipboardItemsInterface)inf_;
        }

        return new AttributionInfoProxy(binder);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 2: {
                // Both handled codes need this stub to be an AttributionInfoImpl; any other
                // subclass throws ClassCastException here.
                AttributionInfoImpl info = (AttributionInfoImpl)this;
                reply.writeNoException();
                reply.writeString(info.text);
                return true;
            }
            case 3: {
                AttributionInfoImpl info_ = (AttributionInfoImpl)this;
                reply.writeNoException();
                reply.writeList(info_.entries);
                return true;
            }
            // Unknown codes are reported as unhandled.
            default: {
                return false;
            }
        }
    }

    public AttributionInfoStub(String interfaceDescriptor) {
        super(interfaceDescriptor);
    }
}
