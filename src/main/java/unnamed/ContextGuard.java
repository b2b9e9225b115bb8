package unnamed;

import android.content.Context;

/**
 * Which mailbox must be signed in again: a push "auth_required" marks it (with where the news came
 * from), a new sign-in clears it, and the main screen asks whether it is marked (hasAccess: true
 * while the mark stands, so the "Fix" prompt shows).
 */
public final class ContextGuard {
    private ContextGuard() {
    }

    /** The account signed in again: its mark is cleared. */
    public static void update(Context context, String accountEmail) {
        ProcessHelper.getPrefs(context).edit().remove(ProcessHelper.prefixedKey("auth_required_", accountEmail)).apply();
    }

    /** The account must sign in again, as source reported. */
    public static void update(Context context, String accountEmail, Object source) {
        ProcessHelper.getPrefs(context).edit()
                .putString(ProcessHelper.prefixedKey("auth_required_", accountEmail), String.valueOf(source)).apply();
    }

    public static boolean hasAccess(Context context, String accountEmail) {
        return ProcessHelper.getPrefs(context).contains(ProcessHelper.prefixedKey("auth_required_", accountEmail));
    }
}
