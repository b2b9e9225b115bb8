package unnamed;

import android.net.Uri;

/** Provider URIs written as the account's sync adapter (what LOCAL calendars need). */
public final class CalendarUris {
    private CalendarUris() {
    }

    public static Uri asSyncAdapter(Uri uri, String accountName) {
        return uri.buildUpon().appendQueryParameter("caller_is_syncadapter", "true")
                .appendQueryParameter("account_name", accountName)
                .appendQueryParameter("account_type", "LOCAL").build();
    }
}
