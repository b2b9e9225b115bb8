package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.emailonline.officemail.amoemail.R;
import com.obmevik.emailavn.ui.compose.ComposeFromOtherAppActivity;
import com.quaridor.calendar.alerts.AlertReceiver;
import com.quaridor.calendar.alerts.QuickResponseActivity;

import java.util.ArrayList;

/**
 * Off the main thread: addresses a quick response mail to the event's guests (to) and those who
 * declined (cc), or to its organizer, with the chosen text (BackgroundActionRunner's kind 1, moved out).
 */
public final class QuickResponseMailer implements Runnable {
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;

    public QuickResponseMailer(Object owner, Object firstArg, Object secondArg) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        Object second = this.secondArg;
        Object first = this.firstArg;
        Object target = this.owner;
        QuickResponseActivity activity = (QuickResponseActivity) target;
        Context context = (Context) first;
        String body = (String) second;
        long eventId = activity.eventId;
        String accountName;
        String ownerAccount;
        String title;
        String organizer;
        try (Cursor cursor = context.getContentResolver().query(
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
                AlertReceiver.EVENT_PROJECTION, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                accountName = cursor.getString(0);
                ownerAccount = cursor.getString(1);
                title = cursor.getString(2);
                organizer = cursor.getString(3);
            } else {
                organizer = null;
                accountName = null;
                ownerAccount = null;
                title = null;
            }
        }
        if (TextUtils.isEmpty(title)) {
            title = context.getResources().getString(R.string.no_title_label);
        }
        ArrayList<String> toEmails = new ArrayList<>();
        ArrayList<String> ccEmails = new ArrayList<>();
        try (Cursor attendees = AlertReceiver.getAttendeesCursor(context, eventId)) {
            if (attendees != null && attendees.moveToFirst()) {
                do {
                    int status = attendees.getInt(1);
                    String email = attendees.getString(0);
                    // Calendar-generated addresses and the calendar's own account are skipped
                    if (status == 2) {
                        if (email != null && !email.endsWith("calendar.google.com")
                                && !email.equals(ownerAccount)) {
                            ccEmails.add(email);
                        }
                    } else {
                        if (email != null && !email.endsWith("calendar.google.com")
                                && !email.equals(ownerAccount)) {
                            toEmails.add(email);
                        }
                    }
                } while (attendees.moveToNext());
            }
        }
        if (toEmails.size() == 0 && ccEmails.size() == 0 && organizer != null) {
            if (!organizer.endsWith("calendar.google.com") && !organizer.equals(ownerAccount)) {
                toEmails.add(organizer);
            }
        }
        Intent intent;
        if (accountName != null && (toEmails.size() > 0 || ccEmails.size() > 0)) {
            Resources resources = context.getResources();
            if (toEmails.size() <= 0) {
                if (ccEmails.size() <= 0) {
                    throw new IllegalArgumentException("Both toEmails and ccEmails are empty.");
                }
                toEmails = ccEmails;
                ccEmails = null;
            }
            String subject;
            if (title != null) {
                subject = resources.getString(R.string.email_subject_prefix) + title;
            } else {
                subject = null;
            }
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("mailto");
            // Recipients after the first one are passed as query parameters
            if (toEmails.size() > 1) {
                for (int index = 1; index < toEmails.size(); index++) {
                    builder.appendQueryParameter("", toEmails.get(index));
                }
            }
            if (subject != null) {
                builder.appendQueryParameter("subject", subject);
            }
            if (body != null) {
                builder.appendQueryParameter("body", body);
            }
            if (ccEmails != null && ccEmails.size() > 0) {
                for (String cc : ccEmails) {
                    builder.appendQueryParameter("cc", cc);
                }
            }
            String uriString = builder.toString();
            if (uriString.startsWith("mailto:")) {
                // The first recipient goes right after the scheme
                StringBuilder withRecipient = new StringBuilder(uriString);
                withRecipient.insert(7, Uri.encode(toEmails.get(0)));
                uriString = withRecipient.toString();
            }
            Uri uri = Uri.parse(uriString);
            intent = new Intent("android.intent.action.SENDTO", uri);
            intent.putExtra("fromAccountString", accountName);
            if (body != null) {
                intent.putExtra("android.intent.extra.TEXT", body);
            }
            Uri data = intent.getData();
            Intent composeIntent = new Intent("android.intent.action.SENDTO", data)
                    .setClass(context, ComposeFromOtherAppActivity.class);
            intent.setComponent(composeIntent.getComponent());
        } else {
            intent = null;
        }
        if (intent != null) {
            intent.addFlags(268435456);
        }
        activity.runOnUiThread(new MainThreadAction(1, activity, intent, context));
        return;
    }
}
