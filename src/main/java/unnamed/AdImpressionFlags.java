/*
 * Registers three boolean flags on a FlagBuilder bound to the flag content URI when the class
 * initializes, each defaulting to true; only the double-conversion flag is kept in a field.
 */
package unnamed;

import android.net.Uri;

public final class AdImpressionFlags implements FlagsProvider3 {
    public static final BooleanFlag convertValueToDoubleFlag;

    static {
        Uri uri = FlagContentUri.get();
        FlagBuilder builder = new FlagBuilder(uri, true, true);
        convertValueToDoubleFlag = builder.createFlag("measurement.service.ad_impression.convert_value_to_double", true);
        builder.createFlag("measurement.service.separate_public_internal_event_blacklisting", true);
        builder.createFlag("measurement.service.ad_impression", true);
    }
}
