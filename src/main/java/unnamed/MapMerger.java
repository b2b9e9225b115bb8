/*
 * Merges one map into another and returns the result, leaving the existing map untouched when the
 * update is empty. When the existing map is frozen, a mutable copy is made and filled. When it is
 * already mutable, it is changed in place and returned. Entries from the update replace existing
 * values for the same keys, following putAll.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
	public static FrozenByteMap merge(Object existing, Object update) {

		FrozenByteMap existing1 = (FrozenByteMap) existing;
		AbstractMap update1 = (FrozenByteMap) update;
		if (!update1.isEmpty()) {
			if (!existing1.mutable) {
				existing1 = existing1.mutableCopy();
			}
			existing1.ensureMutable();
			if (!update1.isEmpty()) {
				existing1.putAll(update1);
			}
			return existing1;
		}
		return existing1;
	}
}
