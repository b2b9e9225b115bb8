/*
 * Marker interface that adds nothing beyond ValueSupplier3.
 */
package unnamed;

public interface Tagged extends ValueSupplier3 
{
}
