/*
 * Shared single-argument Kotlin lambda that casts its argument to Resources and rejects null
 * through Intrinsics. It returns false for every non-null Resources; the 1 passed to Lambda is its
 * arity.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResourcesFalseFunction extends Lambda implements Function1 {
    public final static ResourcesFalseFunction INSTANCE = new ResourcesFalseFunction(1);

    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Resources) obj, "<anonymous parameter 0>");
        return false;
    }

    public ResourcesFalseFunction(int i) {
        super(i);
    }
}
