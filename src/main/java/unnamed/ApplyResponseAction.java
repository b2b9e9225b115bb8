package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.provider.CalendarContract;

import com.quaridor.calendar.ics.InviteCardView;
import kotlin.jvm.functions.Function0;

/**
 * Writes the answer given on an invitation into the device calendar: into its copy of the event
 * (this account as a guest), adding the event first when it is not there and the answer is not a no.
 */
public final class ApplyResponseAction implements Function0 {
    public final int kind;
    public final InviteCardView view;
    public final InviteEvent event;
    public final String reply;

    public ApplyResponseAction(int kind, InviteCardView view, InviteEvent event, String reply) {
        this.kind = kind;
        this.view = view;
        this.event = event;
        this.reply = reply;
    }

    @Override
    public Object invoke() {
        Context context = view.getContext();
        String account = view.accountEmail;
        int status = DeviceImportWriter.statusOf(reply);
        InviteCardModel copy = InviteCardModel.load(context, event.uid, account);
        long eventId;
        if (copy != null) {
            eventId = copy.eventId;
        } else if (status != 2) {
            android.net.Uri uri = DeviceImportWriter.write(event, context, null);
            if (uri == null) {
                return kotlin.Unit.INSTANCE;
            }
            eventId = ContentUris.parseId(uri);
        } else {
            return kotlin.Unit.INSTANCE;
        }
        ContentValues values = new ContentValues();
        values.put("attendeeStatus", status);
        int updated = context.getContentResolver().update(CalendarContract.Attendees.CONTENT_URI, values,
                "event_id=? AND attendeeEmail=?", new String[]{String.valueOf(eventId), account});
        if (updated == 0 && account != null) {
            values.put("event_id", eventId);
            values.put("attendeeEmail", account);
            values.put("attendeeRelationship", 1);
            values.put("attendeeType", 1);
            context.getContentResolver().insert(CalendarContract.Attendees.CONTENT_URI, values);
        }
        ContentValues self = new ContentValues();
        self.put("selfAttendeeStatus", status);
        context.getContentResolver().update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), self, null, null);
        view.attendee = new InviteCardModel(eventId, status);
        return kotlin.Unit.INSTANCE;
    }
}
