package unnamed;

/**
 * Single-method value source; the result is untyped, so callers cast.
 */
public interface ValueProvider2 {
    Object get2();
}
