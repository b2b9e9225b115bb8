/*
 * Pairs a matched string with its index range, and gives value equality and hashing over both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class MatchGroup {
    public final String value;
    public final IntRange range;

    public MatchGroup(String value, IntRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof MatchGroup)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.value, ((MatchGroup)other).value)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.range, ((MatchGroup)other).range)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as value.hashCode() * 31 + range.hashCode(). Unlike equals, which
        // accepts nulls through Intrinsics.areEqual, this throws NullPointerException if either
        // field is null.
        return this.range.hashCode() + this.value.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }
}
