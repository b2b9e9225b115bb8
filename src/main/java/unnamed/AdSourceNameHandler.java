/*
 * Takes the first call argument as an AdSourceResponseInfo, fetched through Logger.getArgument,
 * and returns that ad source's name.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdSourceResponseInfo;

import java.util.ArrayList;

public final class AdSourceNameHandler implements ArgumentConverter {
  @Override
  public Object convert(ArrayList args, ExecutionContext context) {
    return ((AdSourceResponseInfo) Logger.getArgument(args, 0, AdSourceResponseInfo.class)).getName();
  }
}
