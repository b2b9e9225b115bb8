/*
 * Carries an optional file descriptor, three flags and a length across a Parcel. The descriptor
 * can be taken only once: takeStream wraps it in an auto-closing input stream and clears the
 * field. After that, hasFile is false and writeToParcel writes a null descriptor. Fields are read
 * under the object's lock, the same lock takeStream holds while it clears the descriptor.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class ParcelableFileHolder extends AbstractParcelable {

    /**
     * Reading from a parcel is handled by a CreatorSelector created with the value 6.
     */
    public static final Parcelable.Creator<ParcelableFileHolder> CREATOR = new CreatorSelector(6);

    public ParcelFileDescriptor pfd;
    public final boolean flagB;
    public final boolean flagC;
    public final long length;
    public final boolean flagE;

    public ParcelableFileHolder(ParcelFileDescriptor parcelFile, boolean flagB, boolean flagC, long length, boolean flagE) {
        this.pfd = parcelFile;
        this.flagB = flagB;
        this.flagC = flagC;
        this.length = length;
        this.flagE = flagE;
    }

    /**
     * An empty holder: no descriptor, all flags false and length 0.
     */
    public ParcelableFileHolder() {
        this(null, false, false, 0L, false);
    }

    public final boolean hasFile() {
        synchronized (this) {
            return this.pfd != null;
        }
    }

    // Hands the descriptor over to the returned stream; later calls return null
    public final synchronized ParcelFileDescriptor.AutoCloseInputStream takeStream() {
        if (this.pfd == null) {
            return null;
        }

        ParcelFileDescriptor.AutoCloseInputStream ais = new ParcelFileDescriptor.AutoCloseInputStream(this.pfd);
        this.pfd = null;
        return ais;
    }

    public final synchronized boolean isFlagC() {
        return this.flagC;
    }

    public final synchronized boolean isFlagE() {
        return this.flagE;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written with ids 2 through 6 inside the header opened here, and finishHeader
        // must close that header after the last field.
        int header = CoroutineScopes.beginHeader(parcel, 20293);

        ParcelFileDescriptor pfdHandle;
        synchronized (this) {
            pfdHandle = this.pfd;
        }
        CoroutineScopes.writeParcelable(parcel, 2, pfdHandle, flags);

        boolean cFlag;
        synchronized (this) {
            cFlag = this.flagB;
        }
        // Booleans are written as 4-byte ints (1 or 0) and the length as an 8-byte long, each
        // after a field header giving its id and size.
        CoroutineScopes.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(cFlag ? 1 : 0);

        boolean dFlag = isFlagC();
        CoroutineScopes.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(dFlag ? 1 : 0);

        long eFlag;
        synchronized (this) {
            eFlag = this.length;
        }
        CoroutineScopes.writeFieldHeader(parcel, 5, 8);
        parcel.writeLong(eFlag);

        boolean fFlag = isFlagE();
        CoroutineScopes.writeFieldHeader(parcel, 6, 4);
        parcel.writeInt(fFlag ? 1 : 0);

        CoroutineScopes.finishHeader(parcel, header);
    }
}
