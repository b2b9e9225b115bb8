/*
 * SparseArray of Parcelable values that can be written to and read from a Parcel. writeToParcel
 * writes the entry count, then all keys as an int array, then all values as a Parcelable array.
 * The Parcel constructor reads them back in that same order and pairs keys with values by index.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class ParcelableSparseArray extends SparseArray implements Parcelable {

    /**
     * A Parcelable.Creator that instantiates ParcelableSparseArrays.
     */
    public static final Parcelable.Creator<ParcelableSparseArray> CREATOR = new ParcelableSparseArrayCreator(0);

    public ParcelableSparseArray() {
        super();
    }

    /**
     * The key array is presized from the count because readIntArray fills an existing array;
     * values are loaded with the given class loader.
     */
    public ParcelableSparseArray(Parcel source, ClassLoader loader) {
        super();
        int numElements = source.readInt();
        int[] keys = new int[numElements];
        source.readIntArray(keys);
        Parcelable[] parcelables = source.readParcelableArray(loader);
        for (int i = 0; i < numElements; i++) {
            put(keys[i], parcelables[i]);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int numElements = size();
        int[] keys = new int[numElements];
        Parcelable[] parcelables = new Parcelable[numElements];
        for (int i = 0; i < numElements; i++) {
            keys[i] = keyAt(i);
            // Every stored value must be Parcelable, or this cast throws.
            parcelables[i] = (Parcelable) valueAt(i);
        }
        dest.writeInt(numElements);
        dest.writeIntArray(keys);
        dest.writeParcelableArray(parcelables, flags);
    }
}
