/*
 * Navigation argument type for List<Long>. It parses string values as JSON into long lists, stores
 * lists in a Bundle as long arrays and reads them back. A null list is written as a null marker,
 * and an absent key or that marker reads back as null.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class LongListNavType extends ArgumentType {
    public LongListNavType(boolean nullableAllowed) {
        super(nullableAllowed);
    }

    @Override // unnamed.ArgumentType
    public final Object fromString(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        JsonParser json = DefaultJsonParser.instance;
        return AdEventReporter.toLongList(json.parse(str));
    }

    @Override // unnamed.ArgumentType
    public final void putToBundle(Bundle bundle, String str, Object obj) {
        Intrinsics.checkNotNullParameter(str, "key");
        List<Number> list = (List) obj;
        if (list != null) {
            // Unboxes through Number.longValue, so each element must be non-null.
            long[] jArr = new long[list.size()];
            int i = 0;
            for (Number number : list) {
                jArr[i] = number.longValue();
                i++;
            }
            bundle.putLongArray(str, jArr);
            return;
        }
        // A null list is stored as a null marker instead of being omitted.
        TypefaceCompatBase.putNullString(bundle, str);
    }

    @Override // unnamed.ArgumentType
    public final Object getValue(Bundle bundle, String str) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(str, "key");
        // An absent key and a stored null marker both read back as null.
        if (bundle.containsKey(str) && !BundleValues.isNull(bundle, str)) {
            long[] longArray = bundle.getLongArray(str);
            if (longArray != null) {
                return ArrayCopyKt.toList(longArray);
            }
            // The key is present but holds no long array, so reportMissingKey is called and the
            // method throws.
            Logger.reportMissingKey(str);
            throw null;
        }
        return null;
    }

    @Override // unnamed.ArgumentType
    public final String getTypeName() {
        return "List<Long>";
    }

    @Override // unnamed.ArgumentType
    public final Object parseValue(Object obj, String str) {
        List list = (List) obj;
        JsonParser json = DefaultJsonParser.instance;
        if (list != null) {
            // appends the newly parsed values to the earlier ones
            return ListUtils.plus(list, AdEventReporter.toLongList(json.parse(str)));
        }
        // With no earlier list, the parsed list is returned on its own.
        return AdEventReporter.toLongList(json.parse(str));
    }

    @Override // unnamed.ArgumentType
    public final Object defaultValue() {
        return Placeholders.EMPTY_LIST;
    }
}
