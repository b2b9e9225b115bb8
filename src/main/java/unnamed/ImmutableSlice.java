/*
 * Read-only, fixed-size view over a shared object array that reports itself as a partial view.
 * Element i is read from index offset plus twice i, so the view picks every second slot.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableSlice extends ImmutableSequence {

  public final transient Object[] elements;
  public final transient int offset;
  public final transient int length;

  public ImmutableSlice(int offset, int length, Object[] elements) {
      this.elements = elements;
      this.offset = offset;
      this.length = length;
  }

  @Override
  public final boolean isPartialView() {
      return true;
  }

  @Override
  public final Object get(int i) {
      // The index is checked against the view length before any array access.
      MiscHelpers.checkIndex(i, length);
      // Entries are stored in pairs; this view reads every second slot from the offset.
      int idx = i + i + offset;
      // Example: with offset 1, index 2 reads elements[5]. A null in that slot makes get throw.
      Object o = elements[idx];
      Objects.requireNonNull(o);
      return o;
  }

  @Override
  public final int size() {
      return length;
  }
}
