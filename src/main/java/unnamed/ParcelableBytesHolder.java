/*
 * Parcelable carrying a version and a payload, held either as raw bytes or as a parsed Recorder.
 * The constructor stores rawBytes and checks with validate that exactly one form is set.
 * writeToParcel always writes the payload as bytes, taking them from parsed.toBytes() when
 * rawBytes is null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBytesHolder extends AbstractParcelable {
    public final int version;
    // Exactly one of parsed and rawBytes is set
    public Recorder parsed;
    public byte[] rawBytes;

    /**
     * parsed is null here, so a null rawBytes makes validate throw the "empty" error.
     */
    public ParcelableBytesHolder(int version, byte[] rawBytes) {
        this.version = version;
        this.parsed = null;
        this.rawBytes = rawBytes;
        validate();
    }

    /**
     * Returns only when exactly one of parsed and rawBytes is non-null. It throws
     * IllegalStateException ending in "full" when both are set and "empty" when neither is.
     */
    public final void validate() {
        if (parsed == null && rawBytes != null) {
            return;
        }
        if (parsed != null && rawBytes == null) {
            return;
        }
        if (parsed != null && rawBytes != null) {
            throw new IllegalStateException("Invalid internal representation - full");
        }
        if (parsed == null && rawBytes == null) {
            throw new IllegalStateException("Invalid internal representation - empty");
        }
        throw new IllegalStateException("Impossible");
    }

    public static final Parcelable.Creator<ParcelableBytesHolder> CREATOR = new ParcelCreator(8);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are written between beginObjectHeader and endObjectHeader. Field 1 is the version
        // int and field 2 the byte array; endObjectHeader receives the position beginObjectHeader
        // returned.
        int beginObjectHeader = CoroutineScopes.beginObjectHeader(dest, 20293);
        CoroutineScopes.writeHeaderField(dest, 1, 4);
        dest.writeInt(this.version);
        byte[] bArr = this.rawBytes;
        if (bArr == null) {
            // By the invariant, parsed is non-null whenever rawBytes is null, so this serializes
            // the parsed form.
            bArr = this.parsed.toBytes();
        }
        CoroutineScopes.writeByteArrayField(dest, 2, bArr);
        CoroutineScopes.endObjectHeader(dest, beginObjectHeader);
    }
}
