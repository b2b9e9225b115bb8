/*
 * A boxed boolean whose value field is read and written directly.
 */
package unnamed;

public final class MutableFlag {
    public boolean value;
}
