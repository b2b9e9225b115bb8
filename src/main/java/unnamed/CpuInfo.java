package unnamed;

/**
 * 用于记录 CPU 信息的类
 */
public abstract class CpuInfo {
    /**
     * Read once at class load; later changes in available cores are not reflected.
     */
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
