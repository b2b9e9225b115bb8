/*
 * Defines DEFAULT_FLAG, which the static initializer sets to zero.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        int zero = MemoryUtils.ZERO;
    }
}
