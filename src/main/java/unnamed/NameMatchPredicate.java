/*
 * Accepts a NamedItem whose name equals the given name exactly. Any other object type fails the
 * cast with ClassCastException.
 */
package unnamed;

import java.util.function.Predicate;

public final class NameMatchPredicate
implements Predicate {

    public final String name;

    public NameMatchPredicate(String name) {
        this.name = name;
    }

    @Override
    public final boolean test(Object obj) {
        return ((NamedItem)obj).name.equals(this.name);
    }
}
