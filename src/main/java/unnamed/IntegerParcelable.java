/*
 * Parcelable wrapping one int that is read back through ParcelCreator. Writing opens a header,
 * writes the value as field 2 with size 4, and then closes the header at its returned start
 * position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntegerParcelable extends AbstractParcelable {
	public static final Parcelable.Creator<IntegerParcelable> CREATOR = new ParcelCreator(13);
	public final int value;

	public IntegerParcelable(int value) {
		this.value = value;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int headerStart = CoroutineScopes.beginHeader(parcel, 20293);

		CoroutineScopes.writeHeader(parcel, 2, 4);
		parcel.writeInt(value);
		CoroutineScopes.finishHeader(parcel, headerStart);
	}

}
