/*
 * Single-method interface that yields a value as a plain Object.
 */
package unnamed;

public interface ValueSupplier {
    Object getValue();
}
