package unnamed;

import libcore.io.Memory;

public abstract class MemoryUtils {
    public static final int ZERO = 0;

    static {
        // Refers to libcore.io.Memory so that it is resolved together with this class.
        Class<Memory> memoryClass = Memory.class;
    }
}
