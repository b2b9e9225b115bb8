/*
 * Strategy interface that maps an arbitrary object to an int hash.
 */
package unnamed;

public interface Hasher {
    int hash(Object obj);
}
