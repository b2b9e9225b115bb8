/*
 * Predicate that reports whether a given ActionViewHandle item should be accepted.
 */
package unnamed;

public interface ItemFilter {
    boolean accept(ActionViewHandle item);
}
