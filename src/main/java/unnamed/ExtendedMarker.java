/*
 * Adds no members of its own; it only extends KotlinFunction.
 */
package unnamed;

public interface ExtendedMarker extends KotlinFunction {
}
