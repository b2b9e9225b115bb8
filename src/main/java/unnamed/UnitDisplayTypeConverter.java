/*
 * Converts a display type name, taken from the first argument, into a UnitDisplayType constant and
 * returns null for any name it does not match; the execution context is not used.
 */
package unnamed;

import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class UnitDisplayTypeConverter implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList args, ExecutionContext ctx) {
        // The first element must be a String: an empty list throws IndexOutOfBoundsException,
        // another type throws ClassCastException, and null throws a NullPointerException at
        // hashCode.
        String name = (String) args.get(0);
        // Switching on hashCode narrows the input to one candidate per constant. The equals check
        // against the value from StringFog.decrypt then rejects other names that share that hash,
        // and these fall through to null.
        switch (name.hashCode()) {
            case -2032180703:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return UnitDisplayType.DEFAULT;
                }
                break;
            case -1841345251:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return UnitDisplayType.SQUARE;
                }
                break;
            case -1372958932:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return UnitDisplayType.INTERSTITIAL;
                }
                break;
            case -1201514634:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return UnitDisplayType.VERTICAL;
                }
                break;
            case -77725029:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return UnitDisplayType.LANDSCAPE;
                }
                break;
            case 73622449:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return UnitDisplayType.MRECT;
                }
                break;
            case 543046670:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return UnitDisplayType.REWARDED;
                }
                break;
            case 1951953708:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return UnitDisplayType.BANNER;
                }
                break;
            default:
                break;
        }
        return null;
    }
}
