/*
 * Decodes incoming binder transactions by code, reading each code's typed Parcelable arguments
 * through ParcelHelper and then writing a no-exception reply. Codes 3, 4, 6, 7 and 9 read their
 * arguments and drop them, while code 8 reads a ResponsePayload and posts it through the handler
 * of the concrete HandlerParcelStub. Code 5 and any unknown code return false, so the caller can
 * treat the transaction as unhandled.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public abstract class AbstractParcelStub extends BinderStub {
    public AbstractParcelStub(String str, int i) {
        super(str, i);
    }

    // Only transaction 8 is acted on; the other known codes just consume their arguments.
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        SignInResult signInResult;
        // Arguments are read in the order the sender wrote them, because a Parcel is consumed
        // sequentially.
        switch (i) {
            case 3:
                ConnectionResult connectionResult = (ConnectionResult) ParcelHelper.readTyped(parcel, ConnectionResult.CREATOR);
                signInResult = (SignInResult) ParcelHelper.readTyped(parcel, SignInResult.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
            case 4:
                Status status = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
            case 5:
            default:
                // Returning here skips writeNoException, so the reply parcel is left untouched.
                return false;
            case 6:
                Status status2 = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
            case 7:
                Status status3 = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelHelper.readTyped(parcel, GoogleSignInAccount.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
            case 8:
                ResponsePayload response = (ResponsePayload) ParcelHelper.readTyped(parcel, ResponsePayload.CREATOR);
                ParcelHelper.finishRead(parcel);
                // The cast requires this instance to be a HandlerParcelStub, and the payload is
                // passed to a PayloadRunnable through its handler instead of being handled inside
                // this binder call.
                HandlerParcelStub stub = (HandlerParcelStub) this;
                stub.handler.post(new PayloadRunnable(stub, response, 5, false));
                break;
            case 9:
                AuxiliaryPayload payload = (AuxiliaryPayload) ParcelHelper.readTyped(parcel, AuxiliaryPayload.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
        }
        // Every handled code reaches this reply, so the caller sees success even when the
        // arguments were only read and dropped.
        parcel2.writeNoException();
        return true;
    }
}
