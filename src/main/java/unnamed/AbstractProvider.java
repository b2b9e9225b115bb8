/*
 * Abstract base that implements Supplier2 and adds no members of its own.
 */
package unnamed;

public abstract class AbstractProvider implements Supplier2 {
}
