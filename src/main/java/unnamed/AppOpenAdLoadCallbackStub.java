/*
 * Receives binder calls on the app-open ad load callback interface and turns each into a call on
 * one of the abstract AdCallback methods. Code 1 reads a binder and passes it to onRegistered.
 * Code 2 reads an int for onError. Code 3 reads a typed ParcelableRequest for onResult. Each
 * handled code writes a no-exception reply and returns true.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AppOpenAdLoadCallbackStub extends BinderStub implements AdCallback {
    public AppOpenAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            IBinder readStrongBinder = parcel.readStrongBinder();
            AppOpenAdInterface appOpenAd = null;
            // A null binder is passed to onRegistered as null. A binder in the same process is
            // used through its local interface. Any other binder is wrapped in a
            // BinderInterfaceProxy.
            if (readStrongBinder != null) {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
                if (queryLocalInterface instanceof AppOpenAdInterface) {
                    appOpenAd = (AppOpenAdInterface) queryLocalInterface;
                } else {
                    appOpenAd = new BinderInterfaceProxy(readStrongBinder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd", 5);
                }
            }
            ParcelUtils.finishRead(parcel);
            onRegistered(appOpenAd);
        } else if (i == 2) {
            int readInt = parcel.readInt();
            ParcelUtils.finishRead(parcel);
            onError(readInt);
        } else if (i != 3) {
            // Codes other than 1, 2 and 3 return false, and no reply is written.
            return false;
        } else {
            ParcelableRequest createFromParcel = (ParcelableRequest) ParcelUtils.readTyped(parcel, ParcelableRequest.CREATOR);
            ParcelUtils.finishRead(parcel);
            onResult(createFromParcel);
        }
        parcel2.writeNoException();
        return true;
    }
}
