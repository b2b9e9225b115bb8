/*
 * Decodes a Base64 string into the destination's buffer and sets its length, always returning
 * 2048.
 */
package unnamed;

public final class StringDecoder extends StringDecoderBase {
   @Override
   public final int decodeString(String base64Content, TextBuilder dest) {
      dest.buffer = StringDecoderBase.decodeBytes(base64Content, 1, 12, false);
      dest.length = dest.buffer.length;
      return 2048;
   }
}
