/*
 * Parcelable value holding a scheme UUID, an optional license URL, a MIME type and raw data bytes,
 * with value equality over all four and a hash computed once and cached. Objects built in code get
 * a normalized MIME type and a null license URL, while objects read from a parcel take the stored
 * text as is.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class DrmSchemeData implements Parcelable {
    public final String licenseUrl;
    public final String mimeType;
    public final byte[] data;
    public final UUID uuid;
    public int cachedHash;
    public static final Parcelable.Creator<DrmSchemeData> CREATOR = new ParcelCreator(11);

    /**
     * Reads fields in exactly the order writeToParcel writes them: UUID high bits, low bits,
     * license URL, MIME type, data; changing one side requires changing the other.
     */
    public DrmSchemeData(Parcel parcel) {
        this.uuid = new UUID(parcel.readLong(), parcel.readLong());
        this.licenseUrl = parcel.readString();
        String str = parcel.readString();
        String name = ThreadNames.DEFAULT_NAME;
        this.mimeType = str;
        this.data = parcel.createByteArray();
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof DrmSchemeData)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        DrmSchemeData drmSchemeData = (DrmSchemeData) obj;
        // Byte data is compared by content through Arrays.equals, not by array identity.
        return Objects.equals(this.licenseUrl, drmSchemeData.licenseUrl) && Objects.equals(this.mimeType, drmSchemeData.mimeType) && Objects.equals(this.uuid, drmSchemeData.uuid) && Arrays.equals(this.data, drmSchemeData.data);
    }

    public final int hashCode() {
        int i = this.cachedHash;
        // Zero marks the hash as not yet computed, so it is built on the first call and reused
        // afterwards.
        if (i == 0) {
            int hashCode = this.uuid.hashCode() * 31;
            String str = this.licenseUrl;
            int e = TextFormatKt.combineHash((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.mimeType);
            i = Arrays.hashCode(this.data) + e;
            this.cachedHash = i;
        }
        return i;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.uuid.getMostSignificantBits());
        parcel.writeLong(this.uuid.getLeastSignificantBits());
        parcel.writeString(this.licenseUrl);
        parcel.writeString(this.mimeType);
        parcel.writeByteArray(this.data);
    }

    public DrmSchemeData(UUID uuid, String str, byte[] bArr) {
        // getClass throws NullPointerException on a null UUID, rejecting it before any field is
        // set.
        uuid.getClass();
        this.uuid = uuid;
        this.licenseUrl = null;
        this.mimeType = MimeTypeUtil.normalize(str);
        this.data = bArr;
    }

    public final int describeContents() {
        return 0;
    }
}
