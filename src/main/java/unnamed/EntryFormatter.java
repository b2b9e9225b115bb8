/*
 * Formats one map entry, keyed by InviteData, as a line indented by two spaces that holds the
 * key's name, " = " and the value text.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EntryFormatter extends Lambda implements Function1 {
   /**
    * Stateless shared instance; arity 1 matches the single entry argument.
    */
   public static final EntryFormatter INSTANCE = new EntryFormatter(1);

   @Override
   public final Object invoke(Object o) {
      Map.Entry entry = (Map.Entry)o;
      Intrinsics.checkNotNullParameter(entry, "entry");
      Object v = entry.getValue();
      String valueStr;
      // Byte arrays are joined element by element with ", " instead of printing the array
      // reference. Other values, null included, go through String.valueOf.
      if (v instanceof byte[]) {
         valueStr = ArrayCopyKt.joinToString((byte[])v, ", ", null, 56);
      } else {
         valueStr = String.valueOf(entry.getValue());
      }

      StringBuilder builder = new StringBuilder("  ");
      return TextBuilder.appendAll(((InviteData)entry.getKey()).name, " = ", valueStr, builder);
   }

   public EntryFormatter(int arity) {
      super(arity);
   }
}
