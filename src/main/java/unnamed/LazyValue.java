package unnamed;

/**
 * A value computed on first use (kotlin.Lazy under the name its callers cast to).
 */
public interface LazyValue<T> extends kotlin.Lazy<T> {
}
