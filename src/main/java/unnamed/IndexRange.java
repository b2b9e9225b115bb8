/*
 * A mutable pair of int indices, start and end, with no checks.
 */
package unnamed;

public final class IndexRange {
    public int start;
    public int end;
}
