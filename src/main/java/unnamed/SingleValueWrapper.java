/*
 * Hands its single value to the BaseValue constructor and adds no behaviour.
 */
package unnamed;

public final class SingleValueWrapper
        extends BaseValue {
    public SingleValueWrapper(Object object) {
        super(object);
    }
}
