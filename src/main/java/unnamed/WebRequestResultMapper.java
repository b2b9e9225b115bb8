package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.core.request.WebRequestEvent;

import java.util.ArrayList;

/**
 * Maps the first argument to the matching WebRequestEvent, or returns null if it matches none.
 */
public final class WebRequestResultMapper implements ArgumentConverter {

  @Override
  public final Object convert(ArrayList parsedInput, ExecutionContext executionContext) {
    String name = (String) parsedInput.get(0);
    int hash = name.hashCode();
    if (hash == 183181625 && name.equals(StringFog.decrypt("", ""))) {
      return WebRequestEvent.COMPLETE;
    }
    if (hash == 2066319421 && name.equals(StringFog.decrypt("", ""))) {
      return WebRequestEvent.FAILED;
    }

    return null;
  }
}
