/*
 * Server-side binder stub for the lite SDK info interface. asInterface turns an IBinder into a
 * callable service, and dispatchTransaction answers incoming calls using the abstract getters.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class LiteSdkInfoStub extends BinderStub implements LiteSdkInfoService {

    /**
     * A null binder gives null. An object in the same process that implements the interface is
     * returned directly; otherwise calls go through an InterfaceProxy bound to the same token.
     */
    public static LiteSdkInfoService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        if (iInterface instanceof LiteSdkInfoService) {
            return (LiteSdkInfoService) iInterface;
        }
        return new InterfaceProxy(iBinder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo", 5);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Code 1 returns the SDK version and code 2 returns the adapter creator binder.
        // writeNoException writes the reply header that the caller reads before the payload.
        // Unknown codes return false to mark them as not handled.
        switch (code) {
            case 1:
                SdkVersionInfo liteSdkVersion = getLiteSdkVersion();
                reply.writeNoException();
                ParcelWriter.writeObject(reply, liteSdkVersion);
                return true;
            case 2:
                AdapterCreatorHandle adapterCreator = getAdapterCreator();
                reply.writeNoException();
                ParcelWriter.writeInterface(reply, adapterCreator);
                return true;
            default:
                return false;
        }
    }

    public LiteSdkInfoStub(String interfaceToken) {
        super(interfaceToken);
    }
}
