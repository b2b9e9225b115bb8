/*
 * Extends Marker without adding methods, so implementing it only tags a type.
 */
package unnamed;

public interface MarkerInterface2 extends Marker {
}
