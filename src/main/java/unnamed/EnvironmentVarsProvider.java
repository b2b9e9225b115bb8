/*
 * Returns the environment variables of the first list element, read as CreativeParams; an empty
 * list throws IndexOutOfBoundsException.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;

public final class EnvironmentVarsProvider implements ArgumentConverter {
	@Override
	public final Object convert(ArrayList arrayList, ExecutionContext context) {
		return ((CreativeParams) arrayList.get(0)).getEnvironmentVars();
	}
}
