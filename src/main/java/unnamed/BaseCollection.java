package unnamed;

/**
 * Base of a read-only collection (kotlin.collections.AbstractCollection under its renamed name).
 */
public abstract class BaseCollection<E> extends kotlin.collections.AbstractCollection<E> {
}
