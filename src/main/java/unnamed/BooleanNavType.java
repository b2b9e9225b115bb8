/*
 * Stores, reads and parses boolean navigation arguments in an Android Bundle under the type name
 * "boolean". get returns null when the key is absent or marked as a null value, and rejects stored
 * values that are not booleans. parseValue turns only the exact strings true and false into
 * values.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanNavType extends NavTypeBase
{
    public BooleanNavType(final boolean b) {
        super(b);
    }
    
    @Override
    public final String getName() {
        return "boolean";
    }
    
    @Override
    public final Object get(final Bundle bundle, final String s) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(s, "key");
        if (bundle.containsKey(s) && !BundleUtils.isNullValue(bundle, s)) {
            // Example: a stored true reads true, and a stored false reads false under both
            // defaults, so both pass; a stored string reads false and then true, so it is
            // rejected.
            final boolean value = bundle.getBoolean(s, false);
            // differing results for both defaults mean the stored value is not a boolean
            if (!value && bundle.getBoolean(s, true)) {
                BundleErrors.missingKey(s);
                throw null;
            }
            return value;
        }
        return null;
    }
    
    @Override
    public final void put(final Bundle bundle, final String s, final Object o) {
        // The cast and unboxing run before the key check, so a null value throws
        // NullPointerException.
        final boolean b = (Boolean) o;
        Intrinsics.checkNotNullParameter(s, "key");
        bundle.putBoolean(s, b);
    }
    
    @Override
    public final Object parseValue(final String s) {
        Intrinsics.checkNotNullParameter(s, "value");
        // Matching is case-sensitive, so "True" or " true" throws.
        if (s.equals("true")) {
            return true;
        }
        if (s.equals("false")) {
            return false;
        }
        throw new IllegalArgumentException("A boolean NavType only accepts \"true\" or \"false\" values.");
    }
}
