/*
 * Set view of a BuilderMap's keys. Lookups, size, iteration and clear go straight to the map, and
 * removals delete the matching entry after the map's checkMutable call. add and addAll always
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class KeySetView extends MutableSetBase {
   public final BuilderMap map;

   public KeySetView(BuilderMap map) {
      super(0);
      this.map = map;
   }

   @Override
   public final boolean add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(Object element) {
      return this.map.containsKey(element);
   }

   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return (Iterator)(new KeyIterator(this.map));
   }

   @Override
   public final boolean remove(Object element) {
      // The mutability check runs before the lookup, so it applies even when the key is absent.
      this.map.checkMutable();
      int index = this.map.indexOfKey(element);
      if (index < 0) {
         return false;
      } else {
         this.map.removeAt(index);
         return true;
      }
   }

   @Override
   public final boolean removeAll(Collection elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      this.map.checkMutable();
      // Mutability is checked once here before MutableSetBase does the bulk work; retainAll below
      // follows the same pattern.
      return super.removeAll(elements);
   }

   @Override
   public final boolean retainAll(Collection elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      this.map.checkMutable();
      return super.retainAll(elements);
   }

   @Override
   public final int getSize() {
      // The size is the map's count field.
      return this.map.count;
   }
}
