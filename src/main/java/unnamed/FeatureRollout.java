/*
 * Parcelable value for a named feature with an explicit version, a fallback version and a
 * fully-rolled-out flag. The effective version is the explicit one unless it is -1, in which case
 * the fallback is used. Equality, hashing, the string form and the parcel all go through that
 * effective version. Instances are rebuilt from parcels by the shared IndexedCreator with selector
 * 6.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FeatureRollout extends AbstractParcelable {
    public static final Parcelable.Creator<FeatureRollout> CREATOR = new IndexedCreator(6);
    public final int fallbackVersion;
    public final boolean fullyRolledOut;
    public final String name;
    public final long version;

    public FeatureRollout(int i, long j, String str, boolean z) {
        this.name = str;
        this.fallbackVersion = i;
        this.version = j;
        this.fullyRolledOut = z;
    }

    /**
     * Example: version -1 with fallback 3 returns 3, and version 7 returns 7 whatever the fallback
     * is.
     */
    public final long getVersion() {
        long j = this.version;
        return j == -1 ? this.fallbackVersion : j;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // The fallback is compared only through getVersion. Two rollouts with the same explicit
        // version but different fallbacks are therefore equal.
        if (obj instanceof FeatureRollout) {
            FeatureRollout featureRollout = (FeatureRollout) obj;
            if (StringUtils2.equal(this.name, featureRollout.name) && getVersion() == featureRollout.getVersion() && this.fullyRolledOut == featureRollout.fullyRolledOut) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion()), Boolean.valueOf(this.fullyRolledOut)});
    }

    @Override // java.lang.Object
    public final String toString() {
        FieldDescriber describer = new FieldDescriber(this);
        describer.add(this.name, "name");
        describer.add(Long.valueOf(getVersion()), "version");
        describer.add(Boolean.valueOf(this.fullyRolledOut), "is_fully_rolled_out");
        return describer.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Every field is written after its numbered header, and the object header opened here must
        // be closed by finishObjectHeader after the last field. The header sizes 4 and 8 match int
        // and long widths, and the boolean travels as the int 1 or 0. Field 3 holds the resolved
        // version, not the raw one.
        int beginObjectHeader = CoroutineScopes.beginObjectHeader(parcel, 20293);
        CoroutineScopes.writeString(parcel, 1, this.name);
        int i2 = this.fallbackVersion;
        CoroutineScopes.writeHeader(parcel, 2, 4);
        parcel.writeInt(i2);
        long version = getVersion();
        CoroutineScopes.writeHeader(parcel, 3, 8);
        parcel.writeLong(version);
        CoroutineScopes.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.fullyRolledOut ? 1 : 0);
        CoroutineScopes.finishObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * Sets the fallback to -1 and the flag to false. If j is also -1, getVersion returns -1.
     */
    public FeatureRollout(String str, long j) {
        this(-1, j, str, false);
    }
}
