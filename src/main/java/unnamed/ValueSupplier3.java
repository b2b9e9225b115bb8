package unnamed;

/**
 * A function which returns a value when invoked.
 */
public interface ValueSupplier3 {

  /** Returns a result. */
  Object get();
}
