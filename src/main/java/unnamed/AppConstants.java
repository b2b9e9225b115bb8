/*
 * Holds the NO_VALUE constant, set to zero, and calls load on a shared instance when the class
 * initializes.
 */
package unnamed;

public abstract class AppConstants {

    public static final int NO_VALUE;

    static {
        NO_VALUE = 0;
        StringObfuscator.INSTANCE.load();
    }
}
