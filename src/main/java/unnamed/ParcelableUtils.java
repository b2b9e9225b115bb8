/*
 * Reads an optional Bundle that was written after a leading int flag.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableUtils
{
    public static final int NULL_MARKER;
    
    static {
        NULL_MARKER = 0;
        ParcelableUtils.class.getClassLoader();
    }
    
    public static Parcelable readParcelable(final Parcel parcel) {
        final Parcelable.Creator<Bundle> creator = (Parcelable.Creator<Bundle>)Bundle.CREATOR;
        // A flag equal to NULL_MARKER (0) means no Bundle follows; any other value is consumed and
        // Bundle.CREATOR reads the rest.
        if (parcel.readInt() == ParcelableUtils.NULL_MARKER) {
            return null;
        }
        return (Parcelable)creator.createFromParcel(parcel);
    }
}
