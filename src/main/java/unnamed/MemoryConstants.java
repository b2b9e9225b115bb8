package unnamed;

import libcore.io.Memory;

/**
 * Holds a DEFAULT_FLAGS constant that is set to zero during class initialization.
 */
public abstract class MemoryConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Class<Memory> memoryClass = Memory.class;
    }
}
