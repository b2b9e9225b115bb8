package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Push-link state kept on the device, one entry per mailbox: whether the push backend watches an
 * account (linked accounts get their mail by push, the others by periodic sync).
 */
public final class ProcessHelper {
    private ProcessHelper() {
    }

    /** The preferences file of the push-link state. */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("push_link", Context.MODE_PRIVATE);
    }

    /** The key of one mailbox's entry: the prefix and the address. */
    public static String prefixedKey(String prefix, String accountEmail) {
        return prefix + accountEmail;
    }

    public static boolean isLinked(Context context, String accountEmail) {
        return getPrefs(context).getBoolean(prefixedKey("linked_", accountEmail), false);
    }

    public static void setLinked(Context context, String accountEmail, boolean linked) {
        getPrefs(context).edit().putBoolean(prefixedKey("linked_", accountEmail), linked).apply();
    }
}
