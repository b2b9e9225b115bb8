/*
 * Wraps a single long that compares and hashes by value and writes itself to a Parcel as one
 * numbered field between a begin and a finish call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableLong extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableLong> CREATOR = new SharedParcelCreator(2);

    public final long value;

    public ParcelableLong(long value) {
        this.value = Long.valueOf(value);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof ParcelableLong)) {
            return false;
        }
        ParcelableLong parcelableLong = (ParcelableLong) object;
        return this.value == parcelableLong.value;
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 + Long.hashCode(value); value 5 hashes to 36.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = CoroutineScopes.beginObject(parcel, 20293);
        // Field 1 is declared 8 bytes long, matching the long written next.
        CoroutineScopes.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.value);

        CoroutineScopes.finishObject(parcel, headerStart);
    }
}
