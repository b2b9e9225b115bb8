/*
 * Immutable account record that can be written to a Parcel and compared by value. The constructor
 * requires a non-null accountId. equals and hashCode use the same five fields and both leave
 * address out, so accounts that differ only in address are equal and hash alike. writeToParcel
 * stores all six fields as tagged entries; CREATOR is a ParcelCreator built with 4.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableAccount extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableAccount> CREATOR = new ParcelCreator(4);
    public final String accountId;
    public final String address;
    public final String displayName;
    public final boolean enabled;
    public final String token;
    public final int type;

    public ParcelableAccount(String accountId, String displayName, String address, String token, boolean enabled, int type) {
        DialogHelper.requireNonNull(accountId);
        this.accountId = accountId;
        this.displayName = displayName;
        this.address = address;
        this.token = token;
        this.enabled = enabled;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableAccount)) {
            return false;
        }
        ParcelableAccount parcelableAccount = (ParcelableAccount) obj;
        // enabled is compared through StringUtils2.equal after boxing, the same way as the
        // strings.
        return StringUtils2.equal(this.accountId, parcelableAccount.accountId) && StringUtils2.equal(this.token, parcelableAccount.token) && StringUtils2.equal(this.displayName, parcelableAccount.displayName) && StringUtils2.equal(this.enabled, parcelableAccount.enabled) && this.type == parcelableAccount.type;
    }

    @Override
    public final int hashCode() {
        Boolean enabledValue = Boolean.valueOf(this.enabled);
        Integer typeValue = Integer.valueOf(this.type);
        return Arrays.hashCode(new Object[]{this.accountId, this.displayName, this.token, enabledValue, typeValue});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens an object header whose length finishObjectHeader fills in afterwards, so every
        // field must be written between these two calls.
        int beginObjectHeader = CoroutineScopes.beginObjectHeader(parcel, 20293);
        CoroutineScopes.writeString(parcel, 1, this.accountId);
        CoroutineScopes.writeString(parcel, 2, this.displayName);
        CoroutineScopes.writeString(parcel, 3, this.address);
        CoroutineScopes.writeString(parcel, 4, this.token);
        // The boolean is written as the int 1 or 0 under field id 5, after a header that declares
        // 4 bytes to match the writeInt.
        CoroutineScopes.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        CoroutineScopes.writeFieldHeader(parcel, 6, 4);
        parcel.writeInt(this.type);
        CoroutineScopes.finishObjectHeader(parcel, beginObjectHeader);
    }
}
