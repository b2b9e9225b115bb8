/*
 * Immutable set of exactly one element; size, membership, hashing, iteration and copying all work
 * from that single field.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSetBase {
  public final transient Object element;

  public SingletonImmutableSet(Object obj) {
    this.element = obj;
  }

  @Override
  public UnmodifiableIterator unmodifiableIterator() {
    return new SingletonIterator(element);
  }

  @Override
  public ImmutableList asList() {
    Object[] objArr = {element};
    // Throws NullPointerException if the element is null, before the one-slot array is wrapped as
    // a list.
    for (int i = 0; i < 1; i++) {
      if (objArr[i] == null) {
        throw new NullPointerException(Hashing.concatInt(i, "at index "));
      }
    }
    return ImmutableList.fromTrustedArray(1, objArr);
  }

  @Override
  public boolean contains(Object target) {
    // Membership calls the stored element's equals with the target as its argument.
    return this.element.equals(target);
  }

  @Override
  public int size() {
    return 1;
  }

  /**
   * Writes only slot 0 and returns 1, so dst needs room for one element.
   */
  @Override
  public int copyIntoArray(Object[] dst) {
    dst[0] = this.element;
    return 1;
  }

  @Override
  public Iterator iterator() {
    return new SingletonIterator(element);
  }

  @Override
  public int hashCode() {
    // Equals the element's own hash, which matches the Set rule of summing element hashes.
    return this.element.hashCode();
  }

  @Override
  public String toString() {
    return Hashing.concat3("[", this.element.toString(), "]");
  }
}
