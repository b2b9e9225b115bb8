/*
 * Extends SizeBase with count, which returns an int for a given SizeSpec.
 */
package unnamed;

public interface Sizer extends SizeBase {
    int count(SizeSpec spec);
}
