/*
 * Coroutine body that adds or removes a calendar reminder for the activity's event through the
 * platform CalendarContract provider. Adding inserts a Reminders row with the event id, the
 * minutes and method 1 (Reminders.METHOD_ALERT), then sets hasAlarm to 1 on the event. Removing
 * deletes the matching Reminders rows and clears hasAlarm when the loaded detail listed exactly
 * one reminder. create copies the captured arguments into a fresh instance for each run, and
 * invokeSuspend never suspends: it returns Unit on success or a failure value wrapping the thrown
 * error instead of rethrowing.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CalendarContract;

import com.quaridor.calendar.home.EventDetailActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReminderUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final boolean addReminder;
    public final EventDetailActivity activity;
    public final int minutes;

    public ReminderUpdateCoroutine(int minutes, Continuation continuation, EventDetailActivity activity, boolean addReminder) {
        super(2, continuation);
        this.addReminder = addReminder;
        this.activity = activity;
        this.minutes = minutes;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        EventDetailActivity activity = this.activity;
        ReminderUpdateCoroutine coroutine = new ReminderUpdateCoroutine(this.minutes, completion, activity, this.addReminder);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance bound to the scope and runs its body with Unit as the resume
        // value.
        return ((ReminderUpdateCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, before any provider call is made.
        ResultKt.throwOnFailure(result);
        boolean addReminder = this.addReminder;
        EventDetailActivity activity = this.activity;
        int minutes = this.minutes;
        Object extracted;
        try {
            if (addReminder) {
                CalendarEventDetail details = activity.eventDetail;
                // Skips the insert when the cached detail already lists this minute count, which
                // avoids a duplicate row; with no cached detail the insert always happens.
                if (details == null || !details.reminders.contains(new Integer(minutes))) {
                    ContentResolver contentResolver = activity.getContentResolver();
                    Uri remindersUri = CalendarContract.Reminders.CONTENT_URI;
                    ContentValues values = new ContentValues();
                    long eventId = activity.eventId;
                    values.put("event_id", new Long(eventId));
                    values.put("minutes", new Integer(minutes));
                    values.put("method", new Integer(1));
                    contentResolver.insert(remindersUri, values);
                    ContentResolver eventResolver = activity.getContentResolver();
                    Uri eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, activity.eventId);
                    ContentValues alarmValues = new ContentValues();
                    alarmValues.put("hasAlarm", new Integer(1));
                    int updated = eventResolver.update(eventUri, alarmValues, null, null);
                    new Integer(updated);
                }
            } else {
                // Deletes every reminder row for this event with the given minutes; the two ?
                // placeholders are bound in order to eventId and minutes.
                activity.getContentResolver()
                        .delete(CalendarContract.Reminders.CONTENT_URI, "event_id=? AND minutes=?",
                        new String[]{String.valueOf(activity.eventId), String.valueOf(minutes)});
                CalendarEventDetail details = activity.eventDetail;
                // Checks the reminder list as it was loaded before the delete: if it held exactly
                // one entry, hasAlarm is reset to 0, and with a null detail the flag is left as it
                // is.
                if (details != null && details.reminders.size() == 1) {
                    ContentResolver contentResolver = activity.getContentResolver();
                    Uri eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, activity.eventId);
                    ContentValues values = new ContentValues();
                    values.put("hasAlarm", new Integer(0));
                    contentResolver.update(eventUri, values, null, null);
                }
            }
            extracted = Unit.INSTANCE;
        } catch (Throwable e) {
            // Errors from the content resolver become a failure result instead of propagating to
            // the caller.
            extracted = ResultKt.createFailure(e);
        }

        return extracted;
    }
}
