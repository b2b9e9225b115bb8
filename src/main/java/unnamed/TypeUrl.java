/*
 * Pairs a class with its associated factory; both are fixed at construction.
 */
package unnamed;

public final class TypeUrl {
    public final PrimitiveFactory factory;
    public final Class<?> type;

    public TypeUrl(Class<?> cls, PrimitiveFactory primitiveFactory) {
        this.factory = primitiveFactory;
        this.type = cls;
    }
}
