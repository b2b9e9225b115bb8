/*
 * Converter that returns the VAST object of the AdResponse at index 0 of the argument list.
 */
package unnamed;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class VastObjectExtractor implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList list, ExecutionContext ctx) {
        return ((AdResponse) list.get(0)).getVastObject();
    }
}
