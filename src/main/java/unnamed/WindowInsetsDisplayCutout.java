/*
 * qw5 variant over WindowInsets that adds display-cutout support. a() wraps the insets with the
 * cutout consumed, e() wraps the cutout or returns null, and equality compares the insets, g and
 * h.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsDisplayCutout extends qw5 {
   public WindowInsetsDisplayCutout(ax5 host, WindowInsets insets) {
      super(host, insets);
   }

   @Override
   public ax5 a() {
      // With a null window argument, the new ax5 is built from the consumed insets alone.
      return ax5.g((WindowInsets)null, this.c.consumeDisplayCutout());
   }

   @Override
   public v51 e() {
      DisplayCutout displayCutout = this.c.getDisplayCutout();
      return displayCutout == null ? null : new v51(displayCutout);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WindowInsetsDisplayCutout)) {
         return false;
      } else {
         pw5 that = (WindowInsetsDisplayCutout)other;
         // Two instances are equal when their insets and g match and pw5.y accepts their h values.
         return Objects.equals(this.c, that.c) && Objects.equals(this.g, that.g) && pw5.y(this.h, that.h);
      }
   }

   @Override
   public int hashCode() {
      // Hashes only the insets. This stays consistent with equals, because equal objects always
      // have equal c.
      return this.c.hashCode();
   }
}
