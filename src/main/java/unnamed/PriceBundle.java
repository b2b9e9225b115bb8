/*
 * Parcelable wrapper around a Bundle: it reads a price from "value" and a currency from
 * "currency", exposes other keys by name, and iterates through StringKeyIterator. Writing to a
 * parcel stores a copy of the bundle as field 2 inside a header block.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class PriceBundle extends AbstractParcelable implements Iterable {
    public static final Parcelable.Creator<PriceBundle> CREATOR = new SwitchingCreator(6);

    public final Bundle bundle;

    public PriceBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public final Object getExtra(String key) {
        return bundle.get(key);
    }

    public final Double getPrice() {
        // getDouble yields 0.0 for a missing key, and that is autoboxed, so this never returns
        // null.
        return bundle.getDouble("value");
    }

    public final String getCurrency() {
        return bundle.getString("currency");
    }

    public final Bundle copyBundle() {
        // Bundle's copy constructor is shallow, so nested values stay shared with the held bundle.
        return new Bundle(bundle);
    }

    @Override
    public final Iterator iterator() {
        return new StringKeyIterator(this);
    }

    @Override
    public final String toString() {
        return bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // header holds the value passed to finishHeader, which closes the block after the field is
        // written.
        int header = CoroutineScopes.beginHeader(parcel, 20293);
        CoroutineScopes.writeBundle(parcel, 2, copyBundle());
        CoroutineScopes.finishHeader(parcel, header);
    }
}
