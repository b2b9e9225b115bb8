/*
 * Concrete SizedBufferBase that only forwards its integer size argument to the superclass.
 */
package unnamed;

public final class DefaultSizedSpec extends SizedBufferBase {
    public DefaultSizedSpec(int i) {
        super(i);
    }
}
