/*
 * Converts an argument list to the creative ID of the Ad at its first position.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class CreativeIdExtractor implements ArgumentConverter {
   @Override
   public final Object convert(ArrayList list, ExecutionContext context) {
      return ((Ad)list.get(0)).getCreativeId();
   }
}
