package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where a push-link attempt leaves its outcome for the next start: "result" holds it and
 * "result_consumed" says whether it has been shown.
 */
public final class PushLinkResultStore {
    private PushLinkResultStore() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("push_link_result", Context.MODE_PRIVATE);
    }

    /** The stored outcome, or null. */
    public static Object getStoredResult(Context context) {
        return getPrefs(context).getString("result", null);
    }
}
