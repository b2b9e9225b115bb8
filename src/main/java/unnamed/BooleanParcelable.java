/*
 * Parcelable wrapper around one boolean that is compared and hashed by that value and written as a
 * single int field inside a framed object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends AbstractParcelable {

    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new ParcelableCreator(7);

    public final boolean flag;

    public BooleanParcelable(boolean flag) {
        this.flag = (Boolean)flag;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument fails instanceof, so equals(null) returns false.
        if(!(obj instanceof BooleanParcelable)) {
            return false;
        }

        return this.flag == ((BooleanParcelable)obj).flag;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.flag)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = CoroutineScopes.beginObject(parcel, 20293);
        // Field 1 declares a 4-byte payload, matching the single int written next.
        CoroutineScopes.writeHeader(parcel, 1, 4);
        // The boolean is stored as an int, true as 1 and false as 0.
        parcel.writeInt(this.flag ? 1 : 0);
        CoroutineScopes.finishObject(parcel, headerStart);
    }

}
