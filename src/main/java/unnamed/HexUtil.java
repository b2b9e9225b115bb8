/*
 * Static helpers that scale values by display density and turn hex text into bytes.
 */
package unnamed;

import android.util.DisplayMetrics;

public abstract class HexUtil {
   public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

   public HexUtil() {
   }

   /**
    * Multiplies by the density and rounds to the nearest whole number; for example, 10 at density
    * 2.75 gives 27.5, which rounds to 28.
    */
   public static long dpToPixels(double value, DisplayMetrics metrics) {
      return Math.round(value * metrics.density);
   }

   /**
    * Two characters make one byte, the first as the high nibble, so "1f" gives (1 << 4) + 15 = 31
    * and "ff" gives 255, stored as byte -1. An odd length throws.
    */
   public static byte[] hexToBytes(String hexString) {
      int strLength = hexString.length();
      if ((strLength & 1) != 0) {
         throw new IllegalArgumentException("String must be of even-length");
      } else {
         byte[] bytes = new byte[strLength >> 1];
         for (int i = 0; i < strLength; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
         }
         return bytes;
      }
   }
}
