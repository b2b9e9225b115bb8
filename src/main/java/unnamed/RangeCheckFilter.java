/*
 * Integer filter with two fixed instances: FULL_SET (mode 0) accepts 0 through 4, and SUBSET (mode
 * 1) accepts only 1 and 2. Any mode other than 0 uses the SUBSET rule, so contains(3) is true for
 * FULL_SET and false for SUBSET.
 */
package unnamed;

public final class RangeCheckFilter implements IntFilter {
   public static final RangeCheckFilter FULL_SET = new RangeCheckFilter(0);
   public final int mode;
   public static final RangeCheckFilter SUBSET = new RangeCheckFilter(1);

   @Override
   public final boolean contains(int value) {
      boolean result;
      switch (this.mode) {
         case 0:
            if (value != 0 && value != 1 && value != 2 && value != 3 && value != 4) {
               result = false;
            } else {
               result = true;
            }
            break;
         default:
            if (value != 1 && value != 2) {
               result = false;
            } else {
               result = true;
            }
      }

      return result;
   }

   public RangeCheckFilter(int mode) {
      this.mode = mode;
   }
}
