/*
 * Binder stub registered under the IGassClearcut descriptor in which every operation does nothing.
 * Incoming transactions reach dispatchTransaction, which matches the code, reads that call's
 * arguments off the parcel and checks the parcel, then replies with no exception. The typed
 * interface methods have empty bodies.
 */
package unnamed;

import android.os.Parcel;

public final class GassClearcutStub extends BinderStub implements GassClearcutService {
    public GassClearcutStub() {
        super("com.google.android.gms.gass.internal.clearcut.IGassClearcut");
    }

    @Override
    public final void onBytes(byte[] bytes) {}

    // Reads and discards each call's arguments; all calls are no-ops.
    @Override
    public final boolean dispatchTransaction(int n, Parcel parcel, Parcel parcel2) {
        // Unknown codes return false without writing a reply; codes 2 through 8 are handled, and
        // code 3 carries no arguments to read.
        switch (n) {
            default: {
                return false;
            }
            case 8: {
                WrappedObject.asInterface(parcel.readStrongBinder());
                parcel.readString();
                parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 7: {
                parcel.readInt();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 6: {
                parcel.readInt();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 5: {
                parcel.createByteArray();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 4: {
                parcel.createIntArray();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 2: {
                WrappedObject.asInterface(parcel.readStrongBinder());
                parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 3: {
                break;
            }
        }
        // Written for every handled code so the caller gets a normal reply with no exception.
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onIntCode(int code) {}

    @Override
    public final void onSignal() {}

    @Override
    public final void onBinderString(WrappedObject wrapped, String s) {}

    @Override
    public final void onInt(int value) {}

    @Override
    public final void onClear() {}
}
