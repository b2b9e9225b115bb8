/*
 * Exposes one shared instance, created when the class is first initialized.
 */
package unnamed;

public final class SingletonFactory implements ValueFactory
{
    public static final SingletonFactory INSTANCE;
    
    static {
        INSTANCE = new SingletonFactory();
    }
}
