/*
 * Holds two version numbers, a name, a description and flags, and writes them to a Parcel as
 * numbered fields 1 to 5 between a begin and a finish call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableVersionInfo extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableVersionInfo> CREATOR = new IndexedParcelCreator(9);

    public final int majorVersion;

    public final int minorVersion;

    public final String versionName;

    public final String versionDescription;

    public final int flags;

    /**
     * Flags is the third constructor argument but field 5 in the parcel, so argument order and
     * parcel order differ.
     */
    public ParcelableVersionInfo(int majorVersion, int minorVersion, int flags, String name, String description) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.versionName = name;
        this.versionDescription = description;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = CoroutineScopes.beginObject(parcel, 20293);
        // Each int field declares 4 bytes; the strings go through writeString with their field
        // number.
        CoroutineScopes.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.majorVersion);
        CoroutineScopes.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.minorVersion);
        CoroutineScopes.writeString(parcel, 3, this.versionName);
        CoroutineScopes.writeString(parcel, 4, this.versionDescription);
        CoroutineScopes.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.flags);
        CoroutineScopes.finishObject(parcel, headerStart);
    }
}
