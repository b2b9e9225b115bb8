/*
 * Turns an argument list into the creative type of its first element, read as a StaticResource. An
 * empty list throws.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;

public final class CreativeTypeExtractor implements ArgumentConverter {
   @Override
   public final Object convert(ArrayList argumentList, ExecutionContext executionContext) {
      return ((StaticResource)argumentList.get(0)).getCreativeType();
   }
}
