package com.quaridor.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.List;
import java.util.TimeZone;

/**
 * Test-side stand-in for Android's calendar provider (authority com.android.calendar), which
 * Robolectric does not have: calendars, events, attendees, reminders and colors in SQLite, and
 * instances (one per event, at its start) for the when, whenbyday and searchbyday paths.
 */
public class TestCalendarProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY, account_name TEXT, account_type TEXT,"
                + " name TEXT, calendar_displayName TEXT, ownerAccount TEXT, calendar_color INTEGER,"
                + " calendar_access_level INTEGER DEFAULT 700, visible INTEGER DEFAULT 1, sync_events INTEGER DEFAULT 1,"
                + " calendar_timezone TEXT, isPrimary INTEGER DEFAULT 1, deleted INTEGER DEFAULT 0, calendar_color_index TEXT,"
                + " canOrganizerRespond INTEGER, canModifyTimeZone INTEGER, allowedReminders TEXT, allowedAttendeeTypes TEXT)");
        db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT, eventLocation TEXT,"
                + " description TEXT, eventColor INTEGER, dtstart INTEGER, dtend INTEGER, duration TEXT,"
                + " allDay INTEGER DEFAULT 0, rrule TEXT, eventTimezone TEXT, organizer TEXT, hasAlarm INTEGER DEFAULT 0,"
                + " hasAttendeeData INTEGER DEFAULT 0, uid2445 TEXT, deleted INTEGER DEFAULT 0,"
                + " guestsCanModify INTEGER DEFAULT 0, selfAttendeeStatus INTEGER DEFAULT 0, eventStatus INTEGER,"
                + " original_id INTEGER, original_sync_id TEXT, originalInstanceTime INTEGER, originalAllDay INTEGER,"
                + " _sync_id TEXT, availability INTEGER, accessLevel INTEGER)");
        db.execSQL("CREATE TABLE Attendees (_id INTEGER PRIMARY KEY, event_id INTEGER, attendeeName TEXT,"
                + " attendeeEmail TEXT, attendeeStatus INTEGER, attendeeRelationship INTEGER, attendeeType INTEGER)");
        db.execSQL("CREATE TABLE Reminders (_id INTEGER PRIMARY KEY, event_id INTEGER, minutes INTEGER, method INTEGER)");
        db.execSQL("CREATE TABLE Colors (_id INTEGER PRIMARY KEY, account_name TEXT, account_type TEXT,"
                + " color_type INTEGER, color_index TEXT, color INTEGER)");
        db.execSQL("CREATE TABLE Instances (_id INTEGER PRIMARY KEY, event_id INTEGER, begin INTEGER, end INTEGER,"
                + " startDay INTEGER, endDay INTEGER, startMinute INTEGER, endMinute INTEGER)");
        db.execSQL("CREATE VIEW view_events AS SELECT Events.*, Events._id AS event_id,"
                + " COALESCE(Events.eventColor, Calendars.calendar_color) AS displayColor,"
                + " Calendars.calendar_displayName, Calendars.ownerAccount, Calendars.account_name,"
                + " Calendars.account_type, Calendars.calendar_access_level, Calendars.calendar_color, Calendars.visible"
                + " FROM Events JOIN Calendars ON Events.calendar_id = Calendars._id");
        db.execSQL("CREATE VIEW view_instances AS SELECT view_events.*, Instances._id AS _id, Instances.begin,"
                + " Instances.end, Instances.startDay, Instances.endDay, Instances.startMinute, Instances.endMinute"
                + " FROM Instances JOIN view_events ON Instances.event_id = view_events._id");
        return true;
    }

    private static String table(Uri uri) {
        String t = uri.getPathSegments().get(0);
        switch (t) {
            case "calendars": return "Calendars";
            case "events": return "Events";
            case "attendees": return "Attendees";
            case "reminders": return "Reminders";
            case "colors": return "Colors";
            default: throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private static String withId(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) return selection;
        String byId = "_id=" + ContentUris.parseId(uri);
        return selection == null ? byId : byId + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<String> path = uri.getPathSegments();
        Cursor c;
        if (path.get(0).equals("instances")) {
            long begin;
            long end;
            String where;
            if (path.get(1).equals("when")) {
                begin = Long.parseLong(path.get(2));
                end = Long.parseLong(path.get(3));
                where = "begin<" + end + " AND end>" + begin;
            } else {
                where = "startDay<=" + Long.parseLong(path.get(3)) + " AND endDay>=" + Long.parseLong(path.get(2));
            }
            String[] searchArgs = args;
            if (path.get(1).equals("searchbyday")) {
                where += " AND (title LIKE ? OR description LIKE ? OR eventLocation LIKE ?)";
                String like = "%" + path.get(4) + "%";
                searchArgs = concat(new String[] {like, like, like}, args);
                if (selection != null) where += " AND (" + selection + ")";
                return query(projection, where, searchArgs, sortOrder, uri);
            }
            if (selection != null) where += " AND (" + selection + ")";
            return query(projection, where, args, sortOrder, uri);
        }
        String table = table(uri);
        if (table.equals("Events")) table = "view_events";
        // As Android's provider, a projection of _count alone counts the rows.
        if (projection != null && projection.length == 1 && "_count".equals(projection[0])) projection = new String[] {"COUNT(*) AS _count"};
        c = db.query(table, projection, withId(uri, selection), args, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    private Cursor query(String[] projection, String where, String[] args, String sortOrder, Uri uri) {
        expandInstances();
        Cursor c = db.query("view_instances", projection, where + " AND deleted=0", args, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    private static String[] concat(String[] a, String[] b) {
        if (b == null) return a;
        String[] all = new String[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    /** One instance per event: dtstart to dtend, or to dtstart plus the duration of a repeating one. */
    private void expandInstances() {
        db.delete("Instances", null, null);
        try (Cursor e = db.rawQuery("SELECT _id, dtstart, dtend, duration, allDay FROM Events", null)) {
            while (e.moveToNext()) {
                long start = e.getLong(1);
                long end = e.isNull(2) ? start + durationMillis(e.getString(3), e.getInt(4) != 0) : e.getLong(2);
                boolean allDay = e.getInt(4) != 0;
                TimeZone zone = allDay ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault();
                ContentValues v = new ContentValues();
                v.put("event_id", e.getLong(0));
                v.put("begin", start);
                v.put("end", end);
                v.put("startDay", julianDay(start, zone));
                v.put("endDay", julianDay(Math.max(start, end - (allDay ? 1 : 0)), zone));
                db.insert("Instances", null, v);
            }
        }
    }

    private static long durationMillis(String duration, boolean allDay) {
        if (duration == null) return 0;
        String digits = duration.replaceAll("[^0-9]", "");
        long n = digits.isEmpty() ? 0 : Long.parseLong(digits);
        if (duration.endsWith("D") || allDay && !duration.endsWith("S")) return n * 86400000L;
        return n * 1000L;
    }

    private static int julianDay(long millis, TimeZone zone) {
        return (int) Math.floorDiv(millis + zone.getOffset(millis), 86400000L) + 2440588;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), null, values);
        getContext().getContentResolver().notifyChange(CalendarContract.CONTENT_URI, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int n = db.update(table(uri), values, withId(uri, selection), args);
        getContext().getContentResolver().notifyChange(CalendarContract.CONTENT_URI, null);
        return n;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int n = db.delete(table(uri), withId(uri, selection), args);
        getContext().getContentResolver().notifyChange(CalendarContract.CONTENT_URI, null);
        return n;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
