package unnamed;

/**
 * A value computed once on first use under a lock (kotlin.Lazy under the name its callers use).
 */
public interface SynchronizedLazyValue<T> extends LazyValue<T> {
}
