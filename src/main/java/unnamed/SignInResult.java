/*
 * Parcelable result carrying a status code, an activity result code and an optional Intent.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class SignInResult extends AbstractParcelable implements Result {

    public static final Parcelable.Creator<SignInResult> CREATOR = new ParcelCreator(2);
    public final int statusCode;
    public final int resultCode;
    public final Intent data;

    public SignInResult(int statusCode, int resultCode, Intent data) {
        this.statusCode = statusCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final Status getStatus() {
        // A resultCode of 0 maps to Status.e and every other code, negative ones included, to
        // Status.i; statusCode plays no part.
        if (resultCode == 0) {
            return Status.e;
        }
        return Status.i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes a header, then field 1 statusCode and field 2 resultCode as ints, then field 3
        // data with the caller's flags, and finally closes the header from its recorded start.
        int headerStart = CoroutineScopes.beginHeader(parcel, 20293);
        CoroutineScopes.writeHeader(parcel, 1, 4);
        parcel.writeInt(statusCode);
        CoroutineScopes.writeHeader(parcel, 2, 4);
        parcel.writeInt(resultCode);
        CoroutineScopes.writeParcelable(parcel, 3, data, i);
        CoroutineScopes.finishHeader(parcel, headerStart);
    }
}
