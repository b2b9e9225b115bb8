package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** Days as Julian day numbers in the local zone (the provider's Instances by-day unit), and the instance query. */
public final class CalendarDates {
    /** Julian day of 1970-01-01. */
    public static final int EPOCH_JULIAN_DAY = 2440588;

    public static final String[] INSTANCE_PROJECTION = {
            "event_id", "title", "eventLocation", "description", "displayColor", "begin", "end",
            "startDay", "endDay", "allDay", "calendar_id", "rrule", "organizer", "ownerAccount",
            "selfAttendeeStatus", "account_name", "account_type", "eventTimezone", "dtstart"};

    public static int toDayIndex(long millis) {
        long local = millis + TimeZone.getDefault().getOffset(millis);
        return (int) Math.floorDiv(local, 86400000L) + EPOCH_JULIAN_DAY;
    }

    public static int toDayNumber(long millis) {
        return toDayIndex(millis);
    }

    public static int dayOf(long millis) {
        return toDayIndex(millis);
    }

    public static int today() {
        return toDayIndex(System.currentTimeMillis());
    }

    public static int todayIndex() {
        return today();
    }

    /** Local midnight starting the given day. */
    public static Calendar startOfDay(int day) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(1970, Calendar.JANUARY, 1);
        cal.add(Calendar.DAY_OF_MONTH, day - EPOCH_JULIAN_DAY);
        return cal;
    }

    public static Calendar calendarForDay(int day) {
        return startOfDay(day);
    }

    public static Calendar dayToCalendar(int day) {
        return startOfDay(day);
    }

    public static Calendar calendarFor(int day) {
        return startOfDay(day);
    }

    public static Calendar forDate(int day) {
        return startOfDay(day);
    }

    /** Every instance of a shown calendar touching the days startDay..endDay, by start. */
    public static List<CalendarEvent> queryEvents(Context context, int startDay, int endDay) {
        Uri.Builder builder = CalendarContract.Instances.CONTENT_BY_DAY_URI.buildUpon();
        ContentUris.appendId(builder, startDay);
        ContentUris.appendId(builder, endDay);
        return query(context, builder.build(), "visible=1", null);
    }

    /** The days start..start + count - 1 that have events, each with its events, all-day ones first. */
    public static ArrayList<DayHeader> queryDays(Context context, int start, int count) {
        List<CalendarEvent> events = queryEvents(context, start, start + count - 1);
        ArrayList<DayHeader> days = new ArrayList<>();
        for (int day = start; day < start + count; day++) {
            ArrayList<CalendarEvent> dayEvents = new ArrayList<>();
            for (CalendarEvent e : events) {
                if (e.startDay <= day && day <= e.endDay) {
                    dayEvents.add(e);
                }
            }
            if (!dayEvents.isEmpty()) {
                dayEvents.sort((a, b) -> a.allDay != b.allDay ? (a.allDay ? -1 : 1) : Long.compare(a.startMillis, b.startMillis));
                days.add(new DayHeader(day, dayEvents));
            }
        }
        return days;
    }

    public static List<CalendarEvent> query(Context context, Uri uri, String selection, String[] args) {
        ArrayList<CalendarEvent> events = new ArrayList<>();
        try (Cursor c = context.getContentResolver().query(uri, INSTANCE_PROJECTION, selection, args, "begin ASC")) {
            while (c != null && c.moveToNext()) {
                CalendarEvent e = new CalendarEvent();
                e.id = c.getLong(0);
                e.title = c.getString(1);
                e.location = c.getString(2);
                e.description = c.getString(3);
                e.color = c.getInt(4) | 0xff000000;
                e.startMillis = c.getLong(5);
                e.endMillis = c.getLong(6);
                e.startDay = c.getInt(7);
                e.endDay = c.getInt(8);
                e.allDay = c.getInt(9) != 0;
                e.calendarId = c.getLong(10);
                e.rrule = c.getString(11);
                e.organizer = c.getString(12);
                e.ownerAccount = c.getString(13);
                e.selfStatus = c.getInt(14);
                e.accountName = c.getString(15);
                e.accountType = c.getString(16);
                e.timezone = c.getString(17);
                e.eventStart = c.getLong(18);
                events.add(e);
            }
        }
        return events;
    }
}
