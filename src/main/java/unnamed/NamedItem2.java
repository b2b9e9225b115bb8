/*
 * Abstract base that stores a name fixed at construction for its subclasses.
 */
package unnamed;

public abstract class NamedItem2 {
    public final String name;

    public NamedItem2(String name) {
        this.name = name;
    }
}
