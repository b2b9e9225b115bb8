/*
 * Returns the JS value of the first AdData in the argument list; an empty list makes get(0) throw.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

public final class JsAdExtractor
implements ArgumentConverter
{
	@Override
	public final Object convert(ArrayList arrayList, ExecutionContext executionContext) {
		return ((AdData) arrayList.get(0)).getJS();
	}
}
