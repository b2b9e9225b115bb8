/*
 * Looks up the MessageInfo registered for a class and reports whether a class has one.
 */
package unnamed;

public interface ServiceRegistry {
    MessageInfo getService(Class cls);

    boolean hasService(Class cls);
}
