/*
 * lv subtype over a tx tracker: c() reads the work spec's j.e flag, d() always reports 5, and e()
 * treats a tracker value as met when it is Boolean false.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConstraintChecker extends lv {
   public final int limit;

   public ConstraintChecker(tx tracker) {
      super(tracker);
      Intrinsics.checkNotNullParameter(tracker, "tracker");
      this.limit = 5;
   }

   @Override
   public final boolean c(cz5 workSpec) {
      Intrinsics.checkNotNullParameter(workSpec, "workSpec");
      return workSpec.j.e;
   }

   @Override
   public final int d() {
      return this.limit;
   }

   @Override
   public final boolean e(Object value) {
      // A non-Boolean value throws ClassCastException, and a null one throws NullPointerException
      // on unboxing.
      return !(Boolean)value;
   }
}
