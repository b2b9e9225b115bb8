/*
 * Contract for a releasable held object that reports its element class and size.
 */
package unnamed;

public interface SizedReference {

    void release();

    Class getElementType();

    Object get();

    int getSize();
}
