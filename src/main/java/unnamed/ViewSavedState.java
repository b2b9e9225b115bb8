/*
 * Saved view state that appends the selected position and an expanded flag after the base class's
 * state. writeToParcel and the Parcel constructor must keep the same order, position first, or
 * restoring reads the wrong values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ViewSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ViewSavedState> CREATOR = new SavedStateCreator(1);
    public boolean expanded;
    public int selectedPosition;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.selectedPosition);
        // The flag travels as an int, 1 or 0, and any nonzero value reads back as true.
        out.writeInt(this.expanded ? 1 : 0);
    }

    public ViewSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.selectedPosition = source.readInt();
        this.expanded = source.readInt() != 0;
    }

    public ViewSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
