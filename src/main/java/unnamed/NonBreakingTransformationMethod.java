/*
 * Text transformation that shows each ASCII hyphen as a non-breaking hyphen (U+2011) and each
 * space as a no-break space (U+00A0), so displayed text cannot wrap at them.
 */
package unnamed;

import android.text.method.ReplacementTransformationMethod;

public final class NonBreakingTransformationMethod extends ReplacementTransformationMethod {
   public static NonBreakingTransformationMethod instance;
   public static final char[] HYPHEN_ORIGINAL;
   public static final char[] HYPHEN_REPLACEMENT;

   static {
      char[] hyphens = new char[]{'-', '\u2011'};
      char[] spaces = new char[]{' ', '\u00a0'};
      // The original and replacement arrays must line up by index: position 0 maps the hyphen and
      // position 1 maps the space.
      HYPHEN_ORIGINAL = new char[]{hyphens[0], spaces[0]};
      HYPHEN_REPLACEMENT = new char[]{hyphens[1], spaces[1]};
   }

   @Override
   public final char[] getOriginal() {
      return HYPHEN_ORIGINAL;
   }

   @Override
   public final char[] getReplacement() {
      return HYPHEN_REPLACEMENT;
   }
}
