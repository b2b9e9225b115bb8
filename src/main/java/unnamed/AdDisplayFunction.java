/*
 * Returns the display part of the Ad passed as the first argument; the execution context is
 * unused.
 */
package unnamed;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class AdDisplayFunction implements ArgumentConverter {
    @Override
    public final Object convert(final ArrayList args, final ExecutionContext ctx) {
        return ((Ad) args.get(0)).getDisplay();
    }
}
