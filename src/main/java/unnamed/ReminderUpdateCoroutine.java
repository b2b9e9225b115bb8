package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CalendarContract;

import com.quaridor.calendar.home.EventDetailActivity;

public final class ReminderUpdateCoroutine extends j35 implements kz1 {

    public Object scope;
    public final boolean addReminder;
    public final EventDetailActivity activity;
    public final int minutes;

    public ReminderUpdateCoroutine(int minutes, lo0 continuation, EventDetailActivity activity, boolean addReminder) {
        super(2, continuation);
        this.addReminder = addReminder;
        this.activity = activity;
        this.minutes = minutes;
    }

    @Override
    public final lo0 create(Object scope, lo0 completion) {
        EventDetailActivity activity = this.activity;
        ReminderUpdateCoroutine coroutine = new ReminderUpdateCoroutine(this.minutes, completion, activity, this.addReminder);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ReminderUpdateCoroutine) create((tp0) p1, (lo0) p2)).invokeSuspend(fk5.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        tp0 scope = (tp0) this.scope;
        up0 suspended = up0.COROUTINE_SUSPENDED;
        wz4.k(result);
        boolean addReminder = this.addReminder;
        EventDetailActivity activity = this.activity;
        int minutes = this.minutes;
        Object extracted;
        try {
            if (addReminder) {
                EventDetails details = activity.details;
                if (details == null || !details.reminderMinutes.contains(new Integer(minutes))) {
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
                activity.getContentResolver()
                        .delete(CalendarContract.Reminders.CONTENT_URI, "event_id=? AND minutes=?",
                        new String[]{String.valueOf(activity.eventId), String.valueOf(minutes)});
                EventDetails details = activity.details;
                if (details != null && details.reminderMinutes.size() == 1) {
                    ContentResolver contentResolver = activity.getContentResolver();
                    Uri eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, activity.eventId);
                    ContentValues values = new ContentValues();
                    values.put("hasAlarm", new Integer(0));
                    contentResolver.update(eventUri, values, null, null);
                }
            }
            extracted = fk5.a;
        } catch (Throwable e) {
            extracted = wz4.c(e);
        }

        return new kd4(extracted);
    }
}
