/*
 * Key-set provider that reports no required and no optional keys for any descriptor.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptyKeySetProvider extends KeySetProvider {
    @Override
    public final Set requiredKeys(Descriptor descriptor) {
        // Returns the shared immutable empty set, so callers cannot add to it.
        return Collections.EMPTY_SET;
    }

    @Override
    public final Set optionalKeys(Descriptor descriptor) {
        return Collections.EMPTY_SET;
    }

    public EmptyKeySetProvider(int i, Object obj, Object obj2) {
        super(i, obj, obj2);
    }
}
