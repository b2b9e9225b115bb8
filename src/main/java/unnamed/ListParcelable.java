/*
 * Parcelable wrapper around a non-null list whose equality ignores order and repeats: two
 * instances are equal when each list contains every element of the other. The hash is built from a
 * set of the items, so it agrees with that rule. Writing emits the list as field 1 inside a
 * header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class ListParcelable extends AbstractParcelable {

  public static final Parcelable.Creator<ListParcelable> CREATOR = new SafeParcelCreator(15);
  public final List items;

  public ListParcelable(ArrayList arrayList) {
    Checks.checkNotNull(arrayList);
    this.items = arrayList;
  }

  @Override
  public final boolean equals(Object object) {
    if (object instanceof ListParcelable) {
      ListParcelable listParcelable = (ListParcelable) object;
      List list = listParcelable.items;
      return this.items.containsAll(list) && list.containsAll(this.items);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] { new HashSet(this.items) });
  }

  @Override
  public final void writeToParcel(Parcel parcel, int n) {
    int n2 = ParcelWriter.beginHeader(parcel, 20293);
    ParcelWriter.writeList(parcel, 1, this.items);
    ParcelWriter.finishHeader(parcel, n2);
  }
}
