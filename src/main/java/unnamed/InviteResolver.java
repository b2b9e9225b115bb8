package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * Calendar invitations (VEVENT text) that EmailParser.extractBody finds while BodyFetchHelper reads
 * a mail's body, collected per thread and kept per mail id.
 */
public final class InviteResolver {
    public static final ThreadLocal<List<String>> collectedEvents = new ThreadLocal<>();

    private InviteResolver() {
    }

    /** Ends collecting on this thread: the VEVENT texts found, joined, or null when there are none. */
    public static String collect() {
        List<String> events = collectedEvents.get();
        collectedEvents.remove();
        return events == null || events.isEmpty() ? null : TextUtils.join("\n", events);
    }

    /** Keeps a mail's invitation text (SharedPreferences "email_invites", key = mail id). */
    public static void record(Context context, String emailId, String invite) {
        context.getSharedPreferences("email_invites", Context.MODE_PRIVATE).edit().putString(emailId, invite).apply();
    }

    /** The invitation text kept for the mail, or null. */
    public static String resolve(Context context, String emailId) {
        return context.getSharedPreferences("email_invites", Context.MODE_PRIVATE).getString(emailId, null);
    }
}
