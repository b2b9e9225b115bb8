/*
 * Filter that accepts a candidate whose property type is exactly the stored Class.
 */
package unnamed;

public final class ClassTypeFilter extends ItemSetBase {
    @Override
    public final boolean matches(Candidate candidate) {
        // Uses Class equality, so subclasses do not match; the candidate must be a PropertyHolder
        // or the cast throws.
        return ((Class) this.type).equals(((PropertyHolder) candidate).property.getType());
    }

    public ClassTypeFilter(Object obj, int i) {
        super(obj, i);
    }
}
