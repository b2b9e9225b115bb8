/*
 * Coroutine body that loads one calendar event, its guests and its reminders from the Android
 * calendar provider and merges them into a single detail object. The event query fills the
 * activity's start and end times when they are still unset and builds a base detail with empty
 * guest and reminder lists. If that query fails, returns no row or finds the row deleted, the
 * result is null. The attendee and reminder queries then fill the lists, and the first guest whose
 * email matches the owner account supplies the self status in a final copy.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.provider.CalendarContract;

import com.quaridor.calendar.home.EventDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class EventDetailLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventDetailActivity activity;

    public EventDetailLoader(EventDetailActivity eventDetailActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = eventDetailActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create and invoke together make each invocation run on a fresh instance bound to the
        // same activity.
        return new EventDetailLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventDetailLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // No suspension point follows, so the body runs to completion in one call and never
        // returns the suspended marker.
        ResultKt.throwOnFailure(obj);
        EventDetailActivity eventDetailActivity = this.activity;
        ContentResolver contentResolver = eventDetailActivity.getContentResolver();
        String[] strArr = {"title", "eventLocation", "description", "displayColor", "calendar_displayName", "ownerAccount", "account_type", "organizer", "rrule", "allDay", "selfAttendeeStatus", "hasAttendeeData", "calendar_access_level", "uid2445", "dtstart", "dtend", "deleted", "guestsCanModify"};
        Object result;
        try {
            // Cursor column indexes below follow the projection order, so 14 is dtstart, 15 is
            // dtend and 16 is deleted.
            Cursor cursor = contentResolver.query(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventDetailActivity.eventId), strArr, null, null, null);
            if (cursor == null) {
                result = null;
            } else {
                try {
                    // deleted events yield no detail
                    if (cursor.moveToFirst() && cursor.getInt(16) == 0) {
                        // A zero start means no instance times were passed in, so the instance
                        // times are looked up first and, when found, set both start and end.
                        if (eventDetailActivity.startMillis == 0) {
                            Pair2 instanceTimes = eventDetailActivity.getInstanceTimes();
                            if (instanceTimes != null) {
                                long longValue = ((Number) instanceTimes.first).longValue();
                                long longValue2 = ((Number) instanceTimes.second).longValue();
                                eventDetailActivity.startMillis = longValue;
                                eventDetailActivity.endMillis = longValue2;
                            }
                        }
                        // If the start is still zero, the event's own dtstart is used.
                        if (eventDetailActivity.startMillis == 0) {
                            eventDetailActivity.startMillis = cursor.getLong(14);
                        }
                        // A missing or non-positive dtend collapses the range to the start: a
                        // start of 1000 with a dtend of 0 gives an end of 1000.
                        if (eventDetailActivity.endMillis == 0) {
                            Long valueOf = Long.valueOf(cursor.getLong(15));
                            Long l = valueOf.longValue() > 0 ? valueOf : null;
                            eventDetailActivity.endMillis = l != null ? l.longValue() : eventDetailActivity.startMillis;
                        }
                        String string = cursor.getString(0);
                        String string2 = cursor.getString(1);
                        String string3 = cursor.getString(2);
                        // OR-ing in the top byte forces a fully opaque alpha channel onto the
                        // display color.
                        int i = cursor.getInt(3) | 0xff000000;
                        String string4 = cursor.getString(4);
                        String string5 = cursor.getString(5);
                        String string6 = cursor.getString(6);
                        String string7 = cursor.getString(7);
                        String string8 = cursor.getString(8);
                        boolean z = cursor.getInt(9) != 0;
                        int i2 = cursor.getInt(10);
                        boolean z2 = cursor.getInt(11) != 0;
                        // Access level 500 is the provider's contributor level; at or above it,
                        // the event counts as modifiable.
                        boolean z3 = cursor.getInt(12) >= 500;
                        String string9 = cursor.getString(13);
                        boolean z4;
                        // Editing is allowed only for a modifiable event whose organizer is blank,
                        // whose organizer equals the owner account ignoring case, or whose guests
                        // may modify it.
                        if (cursor.getInt(12) >= 500) {
                            String organizer = cursor.getString(7);
                            z4 = organizer == null || StringsKt.isBlank(organizer) || StringsKt.equals(cursor.getString(7), cursor.getString(5), true) || cursor.getInt(17) != 0;
                        } else {
                            z4 = false;
                        }
                        List emptyReminders;
                        // Both lists start empty and are replaced in the final copy.
                        List emptyGuests = emptyReminders = Collections.emptyList();
                        result = new CalendarEventDetail(string, string2, string3, i, string4, string5, string6, string7, string8, z, i2, z2, z3, z4, string9, emptyGuests, emptyReminders);
                    } else {
                        result = null;
                    }
                } catch (Throwable th) {
                    // The cursor is closed on both the error path and the normal path, and the
                    // outer catch turns any failure into a Result failure.
                    CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                cursor.close();
            }
        } catch (Throwable th2) {
            result = ResultKt.createFailure(th2);
        }
        // A failure of the first query is treated the same as a missing row, and the loader
        // returns null.
        CalendarEventDetail calendarEventDetail = (CalendarEventDetail) (result instanceof Result.Failure ? null : result);
        if (calendarEventDetail == null) {
            return null;
        }
        ArrayList arrayList2 = new ArrayList();
        try {
            // Attendee and reminder failures are swallowed, so the detail is still returned with
            // whatever was collected before the error.
            Cursor cursor = contentResolver.query(CalendarContract.Attendees.CONTENT_URI, new String[]{"attendeeName", "attendeeEmail", "attendeeStatus", "attendeeRelationship"}, "event_id=?", new String[]{String.valueOf(eventDetailActivity.eventId)}, null);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(1);
                        // Rows without an email are skipped, and a blank name becomes null.
                        if (string == null) {
                            continue;
                        }
                        String string2 = cursor.getString(0);
                        if (string2 == null || StringsKt.isBlank(string2)) {
                            string2 = null;
                        }
                        int i = cursor.getInt(2);
                        // A guest counts as organizer when its relationship is 2, the provider's
                        // organizer value, or when its email matches the event organizer ignoring
                        // case.
                        boolean z = cursor.getInt(3) == 2 || string.equalsIgnoreCase(calendarEventDetail.organizer);
                        arrayList2.add(new EventGuest(i, string2, string, z));
                    }
                } catch (Throwable th) {
                    CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                cursor.close();
            }
        } catch (Throwable th2) {
            ResultKt.createFailure(th2);
        }
        ArrayList arrayList3 = new ArrayList();
        try {
            // Reminders arrive sorted by minutes, so the distinct step below keeps them ascending
            // while dropping repeats: 10, 10, 30 becomes 10, 30.
            Cursor cursor = contentResolver.query(CalendarContract.Reminders.CONTENT_URI, new String[]{"minutes"}, "event_id=?", new String[]{String.valueOf(eventDetailActivity.eventId)}, "minutes ASC");
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        arrayList3.add(Integer.valueOf(cursor.getInt(0)));
                    }
                } catch (Throwable th) {
                    CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                cursor.close();
            }
        } catch (Throwable th2) {
            ResultKt.createFailure(th2);
        }
        // Finds the first guest whose email equals the owner account ignoring case; the search
        // runs on the unsorted list.
        Object selfGuest = null;
        int size = arrayList2.size();
        int index = 0;
        while (index < size) {
            Object next = arrayList2.get(index);
            index++;
            if (((EventGuest) next).email.equalsIgnoreCase(calendarEventDetail.ownerAccount)) {
                selfGuest = next;
                break;
            }
        }
        EventGuest eventGuest = (EventGuest) selfGuest;
        List sortedGuests = CollectionsKt.sortedWith(arrayList2, new GuestComparator(0));
        List reminders = CollectionsKt.distinct(arrayList3);
        // When such a guest exists, its attendee status overrides the event's own self status.
        int i = eventGuest != null ? eventGuest.status : calendarEventDetail.selfStatus;
        // Every other field is copied from the base detail, with the sorted guests and distinct
        // reminders swapped in.
        return new CalendarEventDetail(calendarEventDetail.title, calendarEventDetail.location, calendarEventDetail.description, calendarEventDetail.color, calendarEventDetail.calendarName, calendarEventDetail.ownerAccount, calendarEventDetail.accountType, calendarEventDetail.organizer, calendarEventDetail.rrule, calendarEventDetail.allDay, i, calendarEventDetail.hasAttendees, calendarEventDetail.canModify, calendarEventDetail.canEdit, calendarEventDetail.uid, sortedGuests, reminders);
    }
}
