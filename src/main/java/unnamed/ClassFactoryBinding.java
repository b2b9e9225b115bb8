/*
 * Holds a Class together with a Sizer; both fields are final.
 */
package unnamed;

public final class ClassFactoryBinding {

    public final Class type;
    public final Sizer factory;

    public ClassFactoryBinding(Class type, Sizer factory) {
        this.type = type;
        this.factory = factory;
    }
}
