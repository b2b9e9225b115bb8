/*
 * Converts an argument list whose first element is a DTBAdResponse into that response's ads, as
 * returned by getDTBAds.
 */
package unnamed;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class AdResponseConverter implements ArgumentConverter {

    @Override
    public final Object convert(ArrayList list, ExecutionContext context) {
        DTBAdResponse response = (DTBAdResponse) list.get(0);
        return response.getDTBAds();
    }
}
