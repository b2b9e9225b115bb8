/*
 * Parcelable holding one Intent, written as field 1 of a framed object; its Creator is built with
 * kind 6.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParcelable extends AbstractParcelable {

    public static final Parcelable.Creator<IntentParcelable> CREATOR = new ParcelableCreator(6);

    public final Intent intent;

    public IntentParcelable(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = CoroutineScopes.beginObject(parcel, 20293);
        // The caller's flags are passed on, so the nested Intent is written under the same flags.
        CoroutineScopes.writeParcelable(parcel, 1, this.intent, flags);
        CoroutineScopes.finishObject(parcel, headerStart);
    }
}
