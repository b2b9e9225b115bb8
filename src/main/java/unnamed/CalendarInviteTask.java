/*
 * Runs as a coroutine body that stores a new event through the Android calendar provider, then
 * adds its reminder and attendee rows. When attendees exist, it reads the event back and mails
 * them an iCalendar REQUEST through the host mail sender. create copies the captured sheet,
 * context, texts and attendee list into a fresh instance, and invoke then calls invokeSuspend,
 * which does all the work in one pass without suspending. The result is the new event id, or null
 * when no calendar is found or the event insert fails. BaseSized.host must be set before the
 * fallback calendar lookup and before the mail step.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

// Calendar invite logic: write event to CalendarProvider + send ICS to attendees
public final class CalendarInviteTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of the chosen calendar, start and end calendars, all-day flag, recurrence rule,
     * reminder minutes and color that invokeSuspend reads.
     */
    public final NewEventSheet sheet;
    public final Context context;
    public final String title;
    public final String location;
    public final String description;
    /**
     * Attendee email strings. An empty list means no hasAttendeeData flag, no attendee rows and no
     * invite mail.
     */
    public final List attendees;

    public CalendarInviteTask(Continuation continuation, NewEventSheet newEventSheet, Context context, String str, String str2, String str3, List list) {
        super(2, continuation);
        this.sheet = newEventSheet;
        this.context = context;
        this.title = str;
        this.location = str2;
        this.description = str3;
        this.attendees = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NewEventSheet newEventSheet = this.sheet;
        String str = this.title;
        String str2 = this.location;
        String str3 = this.description;
        List list = this.attendees;
        return new CalendarInviteTask(continuation, newEventSheet, this.context, str, str2, str3, list);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CalendarInviteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result; the COROUTINE_SUSPENDED
        // marker above is never returned.
        ResultKt.throwOnFailure(obj);
        NewEventSheet sheet = this.sheet;
        String title = this.title;
        String location = this.location;
        String description = this.description;
        List attendees = this.attendees;
        Context context = this.context;
        CalendarOption calendarOption = sheet.selectedCalendar;
        long id;
        // Uses the sheet's selected calendar id. Otherwise it looks up a calendar for the current
        // account email, and if none is found it returns null before anything is written.
        if (calendarOption != null) {
            id = calendarOption.id;
        } else {
            Intrinsics.checkNotNull(context);
            // Fails with UninitializedPropertyAccessException when the host was never set.
            if (BaseSized.host == null) {
                Intrinsics.throwUninitializedPropertyAccessException("host");
                throw null;
            }
            String currentAccountEmail = AccountRepository.getCurrentEmail();
            Long findCalendarId = CalendarLookup.findCalendarId(context, currentAccountEmail);
            if (findCalendarId == null) {
                return null;
            }
            id = findCalendarId.longValue();
        }
        Intrinsics.checkNotNull(context);
        Calendar startCalendar = sheet.startCalendar;
        ContentValues values = new ContentValues();
        values.put("calendar_id", Long.valueOf(id));
        values.put("title", title);
        if (location != null) {
            values.put("eventLocation", location);
        }
        if (description != null) {
            values.put("description", description);
        }
        values.put("allDay", Integer.valueOf(sheet.allDay ? 1 : 0));
        // All-day events take the start through toUtcMillis and the end from computeEndMillis;
        // timed events use the raw millisecond values of the start and end calendars.
        Pair2 eventTimeMillis = sheet.allDay ? new Pair2(NewEventSheet.toUtcMillis(startCalendar), sheet.computeEndMillis()) : new Pair2(Long.valueOf(startCalendar.getTimeInMillis()), Long.valueOf(sheet.endCalendar.getTimeInMillis()));
        long startMillis = ((Number) eventTimeMillis.first).longValue();
        long endMillis = ((Number) eventTimeMillis.second).longValue();
        values.put("dtstart", Long.valueOf(startMillis));
        // All-day times are stored against UTC, matching the UTC millis computed above; timed
        // events use the device's default zone id.
        values.put("eventTimezone", sheet.allDay ? "UTC" : TimeZone.getDefault().getID());
        String rrule = sheet.rrule;
        // Recurring events get an rrule and a duration instead of dtend, as the calendar provider
        // expects for recurrences. A two-day all-day span of 172800000 ms gives P2D; a 90-minute
        // timed span of 5400000 ms gives P5400S. Integer division drops any partial day or second.
        if (rrule != null) {
            values.put("rrule", rrule);
            long durationMillis = endMillis - startMillis;
            if (sheet.allDay) {
                values.put("duration", new StringBuilder("P").append(durationMillis / 86400000L).append("D").toString());
            } else {
                values.put("duration", new StringBuilder("P").append(durationMillis / 1000).append("S").toString());
            }
        } else {
            values.put("dtend", Long.valueOf(endMillis));
        }
        // hasAlarm is set only when reminder minutes exist; the matching reminder row is inserted
        // once the event id is known.
        values.put("hasAlarm", Integer.valueOf(sheet.reminderMinutes != null ? 1 : 0));
        if (!attendees.isEmpty()) {
            values.put("hasAttendeeData", (Integer) 1);
        }
        Number eventColor = sheet.eventColor;
        if (eventColor != null) {
            values.put("eventColor", Integer.valueOf(eventColor.intValue()));
        }
        CalendarOption selectedCalendar = sheet.selectedCalendar;
        // A UID and an organizer are written only when the selected calendar is editable and there
        // are attendees. When the calendar came from the fallback lookup, neither is written here,
        // and the mail step below needs both on the stored event.
        if (selectedCalendar != null && selectedCalendar.isEditable && !attendees.isEmpty()) {
            values.put("uid2445", UUID.randomUUID().toString() + "@invites.example");
            CalendarOption organizerCalendar = sheet.selectedCalendar;
            if (organizerCalendar != null) {
                String ownerAccount = organizerCalendar.ownerAccount;
                if (ownerAccount != null) {
                    values.put("organizer", ownerAccount);
                }
            }
        }
        Object insertResult;
        try {
            // An insert failure is caught and wrapped as a Result failure instead of propagating;
            // a null URI also leads to a null id.
            Uri insert = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
            insertResult = insert != null ? Long.valueOf(ContentUris.parseId(insert)) : null;
        } catch (Throwable th) {
            insertResult = ResultKt.createFailure(th);
        }
        // A failure result becomes null, so every later step is skipped and null is returned.
        Long l = (Long) (insertResult instanceof Result.Failure ? null : insertResult);
        if (l != null) {
            Number reminderMinutes = sheet.reminderMinutes;
            // Inserts one reminder row with method 1, the alert method. An insert failure is
            // swallowed and the event stays without its reminder.
            if (reminderMinutes != null) {
                int minutes = reminderMinutes.intValue();
                try {
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri uri = CalendarContract.Reminders.CONTENT_URI;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("event_id", l);
                    contentValues.put("minutes", Integer.valueOf(minutes));
                    contentValues.put("method", (Integer) 1);
                    contentResolver.insert(uri, contentValues);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
            // Each email becomes one attendee row with relationship 1 (attendee), type 1
            // (required) and status 3 (invited). All rows go in one bulk insert, and a failure of
            // that insert is swallowed.
            if (!attendees.isEmpty()) {
                ArrayList arrayList = new ArrayList(attendees.size());
                Iterator it = attendees.iterator();
                while (it.hasNext()) {
                    String attendeeEmail = (String) it.next();
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("event_id", l);
                    contentValues2.put("attendeeEmail", attendeeEmail);
                    contentValues2.put("attendeeRelationship", (Integer) 1);
                    contentValues2.put("attendeeType", (Integer) 1);
                    contentValues2.put("attendeeStatus", (Integer) 3);
                    arrayList.add(contentValues2);
                }
                try {
                    context.getContentResolver().bulkInsert(CalendarContract.Attendees.CONTENT_URI, (ContentValues[]) arrayList.toArray(new ContentValues[0]));
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                }
            }
        }
        if (l != null) {
            long eventId = l.longValue();
            if (!attendees.isEmpty()) {
                // Reads the stored event back so the invite uses the provider's values. The mail
                // goes out only when the event has an organizer and a UID and is marked as from an
                // email account; otherwise it is skipped silently.
                EventRecord event = DiffUtilHelper.queryEvent(context, eventId);
                if (event != null) {
                    boolean allDay = event.allDay;
                    String eventTitle = event.title;
                    long dtStart = event.dtStart;
                    String organizer = event.organizer;
                    if (organizer != null && event.isFromEmailAccount) {
                        String uid2445Uid = event.uid2445;
                        if (uid2445Uid != null) {
                            String eventLocation = event.location;
                            String eventDescription = event.description;
                            long dtEnd = event.dtEnd;
                            // A missing or non-positive end falls back to one day after the start
                            // for all-day events and one hour for timed ones; a timed start of
                            // 1000 gives an end of 3601000.
                            if (dtEnd <= 0L) {
                                dtEnd = dtStart + (allDay ? 86400000L : 3600000L);
                            }
                            String eventRrule = event.rrule;
                            ArrayList attendeeList = new ArrayList(attendees.size());
                            Iterator it2 = attendees.iterator();
                            while (it2.hasNext()) {
                                // Each attendee gets a null name, so the ATTENDEE lines below
                                // carry no name parameter.
                                attendeeList.add(new CalendarAttendee((String) it2.next(), null, "NEEDS-ACTION", "REQ-PARTICIPANT"));
                            }
                            Context applicationContext = context.getApplicationContext();
                            if (BaseSized.host == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("host");
                                throw null;
                            }
                            Account currentAccount = AccountRepository.getCurrentAccount();
                            // The body uses the account's full name when it is not blank;
                            // otherwise the organizer address stands in.
                            String fullName = currentAccount != null ? currentAccount.getFullName() : null;
                            // All-day invites show only the date; timed invites add the start time
                            // in the device's time format.
                            String formattedStart = allDay ? DateUtils.formatDateTime(applicationContext, dtStart, 8210) : StringUtils3.concat(DateUtils.formatDateTime(applicationContext, dtStart, 18), " ", DateFormat.getTimeFormat(applicationContext).format(Long.valueOf(dtStart)));
                            String body = applicationContext.getString(R.string.cal_invite_mail_body, fullName == null || StringUtils.isBlank(fullName) ? organizer : fullName, eventTitle != null ? eventTitle : "", formattedStart);
                            Intrinsics.checkNotNullExpressionValue(body, "getString(...)");
                            MailSender mailSender = BaseSized.host;
                            if (mailSender == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("host");
                                throw null;
                            }
                            // Recipients are the attendee emails joined with commas.
                            String recipients = String.join(",", attendees);
                            String subject = applicationContext.getString(R.string.cal_invite_mail_subject, eventTitle != null ? eventTitle : "");
                            Intrinsics.checkNotNullExpressionValue(subject, "getString(...)");
                            // Builds an iCalendar REQUEST with a single VEVENT and sequence 0;
                            // text values pass through escapeText before use.
                            ArrayList icsLines = new ArrayList();
                            icsLines.add("BEGIN:VCALENDAR");
                            icsLines.add("PRODID:-//Example//Mail//EN");
                            icsLines.add("VERSION:2.0");
                            icsLines.add("METHOD:REQUEST");
                            icsLines.add("BEGIN:VEVENT");
                            icsLines.add("UID:".concat(Publisher.escapeText(uid2445Uid)));
                            icsLines.add("SEQUENCE:0");
                            // The stamp is the current time formatted in UTC.
                            icsLines.add("DTSTAMP:" + Publisher.formatUtcDateTime(System.currentTimeMillis()));
                            // All-day events use DATE values; timed events use UTC date-times from
                            // the stored millis.
                            if (allDay) {
                                icsLines.add("DTSTART;VALUE=DATE:" + Publisher.formatDate(dtStart));
                                icsLines.add("DTEND;VALUE=DATE:" + Publisher.formatDate(dtEnd));
                            } else {
                                icsLines.add("DTSTART:" + Publisher.formatUtcDateTime(dtStart));
                                icsLines.add("DTEND:" + Publisher.formatUtcDateTime(dtEnd));
                            }
                            if (eventRrule != null) {
                                icsLines.add("RRULE:".concat(eventRrule));
                            }
                            if (eventTitle != null) {
                                icsLines.add("SUMMARY:".concat(Publisher.escapeText(eventTitle)));
                            }
                            if (eventLocation != null) {
                                icsLines.add("LOCATION:".concat(Publisher.escapeText(eventLocation)));
                            }
                            if (eventDescription != null) {
                                icsLines.add("DESCRIPTION:".concat(Publisher.escapeText(eventDescription)));
                            }
                            String organizerParam = "";
                            // A name parameter is added to the organizer only for a non-blank full
                            // name, and a null result from quoteParam leaves it out.
                            if (fullName != null && !StringUtils.isBlank(fullName)) {
                                organizerParam = Publisher.quoteParam(fullName);
                                if (organizerParam == null) {
                                    organizerParam = "";
                                }
                            }
                            icsLines.add("ORGANIZER" + organizerParam + ":mailto:" + organizer);
                            Iterator it3 = attendeeList.iterator();
                            while (it3.hasNext()) {
                                CalendarAttendee calendarAttendee = (CalendarAttendee) it3.next();
                                String attendeeName = calendarAttendee.name;
                                String attendeeParam = "";
                                if (attendeeName != null && !StringUtils.isBlank(attendeeName)) {
                                    attendeeParam = Publisher.quoteParam(attendeeName);
                                    if (attendeeParam == null) {
                                        attendeeParam = "";
                                    }
                                }
                                icsLines.add("ATTENDEE;ROLE=REQ-PARTICIPANT;PARTSTAT=NEEDS-ACTION;RSVP=TRUE" + attendeeParam + ":mailto:" + calendarAttendee.email);
                            }
                            icsLines.add("STATUS:CONFIRMED");
                            icsLines.add("END:VEVENT");
                            icsLines.add("END:VCALENDAR");
                            // Lines are joined with CRLF and one more CRLF ends the text, since
                            // iCalendar content lines end in CRLF.
                            String ics = CollectionsKt.joinToString(icsLines, "\r\n", "", "", -1, "", new IdFormatter(1)) + "\r\n";
                            String sentMessage = applicationContext.getString(R.string.cal_invites_sent);
                            Intrinsics.checkNotNullExpressionValue(sentMessage, "getString(...)");
                            String failedMessage = applicationContext.getString(R.string.cal_invites_failed);
                            Intrinsics.checkNotNullExpressionValue(failedMessage, "getString(...)");
                            // Hands the organizer, recipients, subject, body and ICS text to the
                            // mail sender with the REQUEST method; the callback gets the sent and
                            // failed messages.
                            mailSender.send(organizer, recipients, subject, body, ics, "REQUEST", new InviteResultCallback(applicationContext, sentMessage, failedMessage));
                        }
                    }
                }
            }
        }
        // Returns the event id whether or not an invite was mailed.
        return l;
    }
}
