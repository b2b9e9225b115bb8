package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obmevik.emailavn.data.push.PushLinkResult;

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

    /** Keeps the outcome, not yet shown. */
    public static void save(Context context, PushLinkResult result) {
        getPrefs(context).edit().putString("result", new Gson().toJson(result)).putBoolean("result_consumed", false).apply();
    }

    /** The stored outcome, or null when there is none or it cannot be read. */
    public static PushLinkResult load(Context context) {
        Object json = getStoredResult(context);
        try {
            return json == null ? null : new Gson().fromJson((String) json, PushLinkResult.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The stored outcome, now marked as shown. */
    public static PushLinkResult consume(Context context) {
        getPrefs(context).edit().putBoolean("result_consumed", true).apply();
        return load(context);
    }
}
