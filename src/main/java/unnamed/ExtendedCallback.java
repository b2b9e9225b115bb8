/*
 * Adds no members to IteratorMarker; it only groups types under a second name.
 */
package unnamed;

public interface ExtendedCallback extends IteratorMarker {
}
