/*
 * Navigation argument type for boolean arrays: reads and writes them in a Bundle, parses a single
 * text value into a one-element array, and grows an existing array by one parsed element for each
 * appended value.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanArrayNavType extends NavTypeBase {
    public static boolean[] parseBooleanArray(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        Boolean value = (Boolean) BooleanConverter.INSTANCE.parse(str);
        return new boolean[] { value };
    }

    @Override
    public final Object getValue(Bundle bundle, String key) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(key, "key");
        // An absent key and a key stored as null both yield null rather than an empty array.
        if (!bundle.containsKey(key) || BundleUtils.isNullValue(bundle, key)) {
            return null;
        }
        boolean[] result = bundle.getBooleanArray(key);
        if (result != null) {
            return result;
        }
        Logger.reportMissingValue(key);
        throw null;
    }

    @Override
    public final Object parseValue(String str) {
        return parseBooleanArray(str);
    }

    @Override
    public final Object appendValue(Object existingValue, String valueStr) {
        // A null existing array means this is the first value, so the result is just the parsed
        // one-element array.
        boolean[] oldArray = (boolean[]) existingValue;
        if (oldArray == null) {
            return parseBooleanArray(valueStr);
        }
        boolean[] newValues = parseBooleanArray(valueStr);
        int oldSize = oldArray.length;
        // copyOf pads the new last slot with false and the arraycopy then overwrites it, so {true}
        // plus a parsed false gives {true, false}.
        boolean[] merged = Arrays.copyOf(oldArray, oldSize + 1);
        System.arraycopy(newValues, 0, merged, oldSize, 1);
        Intrinsics.checkNotNull(merged);
        return merged;
    }

    public BooleanArrayNavType(boolean isNullableAllowed) {
        super(isNullableAllowed);
    }

    @Override
    public final String getTypeName() {
        return "boolean[]";
    }

    @Override
    public final Object emptyValue() {
        // A fresh zero-length array is made on each call, so callers never share one instance.
        return new boolean[0];
    }

    @Override
    public final void putValue(Bundle bundle, String key, Object value) {
        boolean[] array = (boolean[]) value;
        Intrinsics.checkNotNullParameter(key, "key");
        if (array != null) {
            bundle.putBooleanArray(key, array);
        } else {
            TypefaceCompatBase.putNullString(bundle, key);
        }
    }
}
