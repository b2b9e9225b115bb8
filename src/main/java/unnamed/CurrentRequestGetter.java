/*
 * Argument converter that casts the first list element to InneractiveAdSpot and returns the
 * request it is currently processing.
 */
package unnamed;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

public final class CurrentRequestGetter implements ArgumentConverter {

  @Override
  public final Object convert(ArrayList arrayList, ExecutionContext context) {
    return ((InneractiveAdSpot) arrayList.get(0)).getCurrentProcessedRequest();
  }
}
