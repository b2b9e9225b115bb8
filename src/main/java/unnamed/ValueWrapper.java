/*
 * LiveSource subclass whose two constructors, with or without an initial value, defer to
 * LiveSource.
 */
package unnamed;

public class ValueWrapper extends LiveSource {
    public ValueWrapper() {
    }

    public ValueWrapper(Object object) {
        super(object);
    }
}
