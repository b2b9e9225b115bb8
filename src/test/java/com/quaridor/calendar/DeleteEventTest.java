package com.quaridor.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.quaridor.calendar.home.EventDetailActivity;

import java.util.List;
import java.util.TimeZone;

import unnamed.AdEventReporter;
import unnamed.CalendarDates;
import unnamed.CalendarEvent;
import unnamed.EventDeleter;

/** Deleting an event from its detail screen: the whole event, or a repeating one from an occurrence on. */
@RunWith(RobolectricTestRunner.class)
public class DeleteEventTest {
    private static final long DAY = 86400000L;
    private ContentResolver resolver;
    private Activity activity;
    private long start;

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Robolectric.setupContentProvider(TestCalendarProvider.class, CalendarContract.AUTHORITY);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        resolver = activity.getContentResolver();
        ContentValues cal = new ContentValues();
        cal.put("account_name", "me@example.com");
        cal.put("account_type", "LOCAL");
        cal.put("ownerAccount", "me@example.com");
        cal.put("calendar_color", 0xff3366cc);
        long calendarId = ContentUris.parseId(resolver.insert(CalendarContract.Calendars.CONTENT_URI, cal));
        start = 1_700_000_000_000L;
        insert(calendarId, "Dentist", start, start + 3600000L, null);
        insert(calendarId, "Standup", start + 7200000L, null, "FREQ=DAILY;COUNT=10");
    }

    private long insert(long calendarId, String title, long dtstart, Long dtend, String rrule) {
        ContentValues v = new ContentValues();
        v.put("calendar_id", calendarId);
        v.put("title", title);
        v.put("dtstart", dtstart);
        v.put("eventTimezone", "UTC");
        if (dtend != null) v.put("dtend", dtend);
        if (rrule != null) {
            v.put("rrule", rrule);
            v.put("duration", "P900S");
        }
        return ContentUris.parseId(resolver.insert(CalendarContract.Events.CONTENT_URI, v));
    }

    private CalendarEvent event(String title) {
        int day = CalendarDates.toDayIndex(start);
        for (CalendarEvent e : CalendarDates.queryEvents(activity, day, day + 1)) {
            if (e.title.equals(title)) return e;
        }
        throw new AssertionError(title + " not listed");
    }

    /** Runs what the delete dialog queued on the provider worker, then its reply. */
    private void runQueued() {
        Robolectric.buildService(AsyncQueryServiceHelper.class).create().get().onHandleIntent(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Cursor row(long id) {
        return resolver.query(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id),
                new String[] {"title", "rrule"}, null, null, null);
    }

    @Test
    public void deletingFromTheDetailRemovesTheEvent() {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        CalendarEvent dentist = event("Dentist");
        Intent intent = AdEventReporter.createEventDetailIntent(activity, dentist.id, dentist.startMillis, dentist.endMillis, false);
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 300 && detail.eventDetail == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        detail.binding.modifyAction.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runQueued();

        try (Cursor c = row(dentist.id)) {
            assertEquals(0, c.getCount());
        }
        assertEquals(1, CalendarDates.queryEvents(activity, 0, Integer.MAX_VALUE).size());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void deletingFromAnOccurrenceOnEndsTheRuleTheSecondBefore() {
        CalendarEvent standup = event("Standup");
        long third = standup.startMillis + 2 * DAY;
        AlertDialog dialog = new EventDeleter(activity, false).delete(third, third + 900000L, standup);
        dialog.getListView().performItemClick(dialog.getListView(), 1, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runQueued();

        try (Cursor c = row(standup.id)) {
            c.moveToFirst();
            // 1_700_007_200_000 is 2023-11-15 00:13:20 UTC; two days on, less a second.
            assertEquals("FREQ=DAILY;UNTIL=20231117T001319Z", c.getString(1));
        }
    }
}
