/*
 * Holds a single int index fixed at construction.
 */
package unnamed;

public final class IntHolder {
   public final int index;

   public IntHolder(int index) {
      this.index = index;
   }
}
