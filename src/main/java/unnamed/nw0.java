/*
 * Interface pairing a Class accessor with a method that maps an object to an ow0.
 */
package unnamed;

public interface nw0  {
	ow0 a(Object object);
    Class b();
}
