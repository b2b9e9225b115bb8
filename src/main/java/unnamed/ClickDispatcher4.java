/*
 * Dialog click listener chosen by a fixed action code: 0 applies an EventDeleter's choice to a
 * calendar event, 1 confirms a DialogAction, and any other code rejects a PendingOperation with a
 * denial message. For code 0, choice 2 deletes the whole event row. Choice 1 deletes it when the
 * chosen instance is the series start and otherwise ends the series just before that instance.
 * Choice 0 adds a cancelled exception row for that one instance.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.CalendarContract;

import com.quaridor.calendar.AsyncQueryServiceHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher4 implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public ClickDispatcher4(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                EventDeleter deleter = (EventDeleter) this.target;
                int choice = deleter.choice;
                // A choice of -1 returns here without any change and without finishing the
                // activity.
                if (choice == -1) return;
                QueryService queryService = deleter.queryService;
                CalendarEvent event = deleter.event;
                String rRule = event.rrule;
                boolean allDay = event.allDay;
                long original = event.eventStart;
                long id = event.id;
                // For LOCAL accounts the URI is marked as coming from a sync adapter and carries
                // the account name and type. It is used only by the two delete paths; the update
                // and insert paths use the plain events URI.
                boolean local = event.accountType.equals("LOCAL");
                Uri eventUri;
                if (local) {
                    String accountName = deleter.event.accountName;
                    Uri calendarUri = CalendarContract.Events.CONTENT_URI;
                    Intrinsics.checkNotNullParameter(accountName, "accountName");
                    Intrinsics.checkNotNullParameter(calendarUri, "uri");
                    eventUri = calendarUri.buildUpon().appendQueryParameter("caller_is_syncadapter", "true").appendQueryParameter("account_name", accountName).appendQueryParameter("account_type", "LOCAL").build();
                    Intrinsics.checkNotNullExpressionValue(eventUri, "build(...)");
                } else {
                    eventUri = CalendarContract.Events.CONTENT_URI;
                }
                if (choice != 0) {
                    if (choice != 1) {
                        if (choice == 2) {
                            queryService.getClass();
                            queryService.startDelete(QueryService.tokens.getAndIncrement(), ContentUris.withAppendedId(eventUri, id));
                        }
                    } else if (original == deleter.startMillis) {
                        queryService.getClass();
                        queryService.startDelete(QueryService.tokens.getAndIncrement(), ContentUris.withAppendedId(eventUri, id));
                    } else {
                        // UNTIL is set one second before the chosen instance, normalized and
                        // converted to UTC, so that instance and later ones fall outside the rule;
                        // for example, 10:00:00 becomes 09:59:59. All-day events are read in UTC
                        // first.
                        TextBuilder textBuilder = new TextBuilder();
                        textBuilder.parse(rRule);
                        EventTime time = new EventTime();
                        if (allDay) {
                            time.setTimezone("UTC");
                        }
                        time.set(deleter.startMillis);
                        time.setSecond(time.calendar.get(13) - 1);
                        time.normalize();
                        time.switchTimezone("UTC");
                        textBuilder.until = time.format();
                        ContentValues contentValues = new ContentValues();
                        // dtstart is written again with the series' own start alongside the
                        // shortened rule.
                        contentValues.put("dtstart", original);
                        contentValues.put("rrule", textBuilder.toString());
                        queryService.startUpdate(QueryService.tokens.getAndIncrement(), ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), contentValues, null);
                    }
                } else {
                    // The new row ties to the series through original_id and originalInstanceTime,
                    // and eventStatus 2 marks it cancelled, so only that occurrence disappears.
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("title", deleter.event.title);
                    CalendarEvent event2 = deleter.event;
                    String timezone = event2.timezone;
                    long calendarId = event2.calendarId;
                    contentValues2.put("eventTimezone", timezone);
                    contentValues2.put("allDay", allDay ? 1 : 0);
                    contentValues2.put("originalAllDay", allDay ? 1 : 0);
                    contentValues2.put("calendar_id", calendarId);
                    contentValues2.put("dtstart", deleter.startMillis);
                    contentValues2.put("dtend", deleter.endMillis);
                    contentValues2.put("original_sync_id", deleter.syncId);
                    contentValues2.put("original_id", id);
                    contentValues2.put("originalInstanceTime", deleter.startMillis);
                    contentValues2.put("eventStatus", 2);
                    queryService.getClass();
                    int token = QueryService.tokens.getAndIncrement();
                    Uri eventsUri = CalendarContract.Events.CONTENT_URI;
                    // The row is queued as a QueryRequest carrying the next shared token, the
                    // events URI, the values and the service's handler, then handed to
                    // AsyncQueryServiceHelper.
                    QueryRequest operation = new QueryRequest();
                    operation.operation = 2;
                    Context context = queryService.context;
                    operation.resolver = context.getContentResolver();
                    operation.handler = queryService.handler;
                    operation.token = token;
                    operation.uri = eventsUri;
                    operation.values = contentValues2;
                    AsyncQueryServiceHelper.enqueueQuery(context, operation);
                }
                // The activity finishes only when the deleter asks for it, after the request has
                // been issued.
                if (deleter.exitWhenDone) {
                    deleter.activity.finish();
                    return;
                }
                return;
            }
            case 1:
                ((DialogAction)this.target).confirm();
                return;
            default:
                ((PendingOperation)this.target).reject("Operation denied by user.");
                return;
        }
    }
}
