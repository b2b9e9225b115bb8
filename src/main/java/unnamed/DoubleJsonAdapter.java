/*
 * JSON adapter for Double. It reads through the reader's d0() and writes only finite numbers as
 * text, throwing IllegalArgumentException for NaN and infinities.
 */
package unnamed;

public final class DoubleJsonAdapter extends sk2 {
   public DoubleJsonAdapter() {
   }

   @Override
   public final Object a(en2 reader) {
      return reader.d0();
   }

   @Override
   public final void c(gn2 writer, Object value) {
      double number = (Double)value;
      if (!Double.isNaN(number) && !Double.isInfinite(number)) {
         // If the writer's e flag is set, it is cleared and the text goes through E. Otherwise c0
         // and q prepare the writer, the text goes to its sink g, and the count in d at index a -
         // 1 (the current depth) goes up by one.
         if (writer.e) {
            writer.e = false;
            writer.E(Double.toString(number));
         } else {
            writer.c0();
            writer.q();
            writer.g.p0(Double.toString(number));
            int[] indices = writer.d;
            int depth = writer.a;
            --depth;
            ++indices[depth];
         }
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Numeric values must be finite, but was ");
         message.append(number);
         throw new IllegalArgumentException(message.toString());
      }
   }

   @Override
   public final String toString() {
      return "JsonAdapter(Double)";
   }
}
