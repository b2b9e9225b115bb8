/*
 * Holds DEFAULT_FLAG, which the static initializer sets to 0.
 */
package unnamed;

public abstract class FlagConstants {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        int mode = MemoryUtils.mode;
    }
}
