/*
 * Collects the entries that may match a byte array from a map keyed by byte-string prefixes.
 * Entries under the empty prefix apply to every input, and entries under a 5-byte key apply to
 * inputs whose first 5 bytes match it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PrefixLookup {
    public static final ByteString3 EMPTY_PREFIX = ByteString3.of(new byte[0]);
    public final HashMap entriesByPrefix;

    public PrefixLookup(HashMap entriesByPrefix) {
        this.entriesByPrefix = entriesByPrefix;
    }

    public final Iterable lookup(byte[] bytes) {
        List emptysList = (List) this.entriesByPrefix.get(EMPTY_PREFIX);
        // Inputs shorter than 5 bytes skip the prefix lookup, so the key length min(5, length) is
        // 5 whenever it is built.
        List shortestList = bytes.length >= 5 ? (List) this.entriesByPrefix.get(new ByteString3(bytes, Math.min(5, bytes.length))) : null;
        if (emptysList == null && shortestList == null) {
            // A new empty list is returned when neither key is present, so callers never get null.
            return new ArrayList();
        }
        if (emptysList == null) {
            return shortestList;
        }
        if (shortestList == null) {
            return emptysList;
        }
        // When both lists are present, they are wrapped in a CombinedIterable with this lookup,
        // instead of being copied into a new list.
        return new CombinedIterable(this, shortestList, emptysList);
    }
}
