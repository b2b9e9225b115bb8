/*
 * Adds a mutable boolean flag, false until set, to the set wrapper built from the given Set.
 */
package unnamed;

import java.util.Set;

public final class FlaggedSet extends ItemSetBase {

    public boolean flag;

    public FlaggedSet(Set set) {
        super(set);
    }
}
