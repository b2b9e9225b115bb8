/*
 * Checked exception base whose message comes from an optional CharSequence; the type argument is
 * only checked for null and is not stored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class TypedException extends Exception {

    public TypedException(String str, CharSequence charSequence) {
        super(charSequence != null ? charSequence.toString() : null);
        Intrinsics.checkNotNullParameter(str, "type");
    }
}
