/*
 * Holds one log tag, built once when the class loads by passing a fixed name through
 * `WorkLogger.tagWithPrefix`.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class BroadcastReceiverTag {

	public static final String TAG;

	static {
		String tag = WorkLogger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
		Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"BrdcstRcvrCnstrntTrckr\")");
		TAG = tag;
	}
}
