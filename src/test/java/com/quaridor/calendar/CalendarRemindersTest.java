package com.quaridor.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.RuntimeEnvironment;

import com.emailonline.officemail.amoemail.R;
import com.obmevik.emailavn.ui.calendar.widget.CalendarAppWidgetProvider;
import com.obmevik.emailavn.ui.compose.ComposeFromOtherAppActivity;
import com.quaridor.calendar.alerts.AlertActivity;
import com.quaridor.calendar.alerts.AlertReceiver;
import com.quaridor.calendar.alerts.AlertService;
import com.quaridor.calendar.alerts.QuickResponseActivity;
import com.quaridor.calendar.alerts.SnoozeAlarmsService;
import com.quaridor.calendar.alerts.SnoozeDelayActivity;
import com.quaridor.calendar.lunar.LunarReminderReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import unnamed.AccountUtils;
import unnamed.CalendarDates;
import unnamed.LunarConverter;
import unnamed.LunarDate;

/**
 * What the calendar does on its own: event reminders (fire, snooze, dismiss, answer the guests
 * by mail), the lunar day reminder, the home-screen widget and the import of an .ics file.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarRemindersTest {
    private static final long MINUTE = 60000L;
    private Application app;
    private ContentResolver resolver;
    private long calendarId;
    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Robolectric.setupContentProvider(TestCalendarProvider.class, CalendarContract.AUTHORITY);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        resolver = app.getContentResolver();
        ContentValues cal = new ContentValues();
        cal.put("account_name", "me@example.com");
        cal.put("account_type", "LOCAL");
        cal.put("ownerAccount", "me@example.com");
        cal.put("calendar_access_level", 700);
        calendarId = ContentUris.parseId(resolver.insert(CalendarContract.Calendars.CONTENT_URI, cal));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private long insert(String title, long start, long end, Integer reminderMinutes) {
        ContentValues v = new ContentValues();
        v.put("calendar_id", calendarId);
        v.put("title", title);
        v.put("dtstart", start);
        v.put("dtend", end);
        v.put("eventTimezone", "UTC");
        v.put("hasAlarm", reminderMinutes != null ? 1 : 0);
        long id = ContentUris.parseId(resolver.insert(CalendarContract.Events.CONTENT_URI, v));
        if (reminderMinutes != null) {
            ContentValues r = new ContentValues();
            r.put("event_id", id);
            r.put("minutes", reminderMinutes);
            r.put("method", 1);
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, r);
        }
        return id;
    }

    private List<StatusBarNotification> alerts() {
        ArrayList<StatusBarNotification> alerts = new ArrayList<>();
        for (StatusBarNotification n : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            if (AlertService.TAG.equals(n.getTag())) {
                alerts.add(n);
            }
        }
        return alerts;
    }

    @Test
    public void aDueReminderNotifiesSnoozesAndDismisses() {
        long now = System.currentTimeMillis();
        long start = now + 30 * MINUTE;
        long id = insert("Standup", start, start + 15 * MINUTE, 60);
        insert("Later", now + 5 * 60 * MINUTE, now + 6 * 60 * MINUTE, 10);

        new AlertReceiver().onReceive(app, new Intent("android.intent.action.EVENT_REMINDER"));
        assertEquals(1, alerts().size());
        assertEquals("Standup", alerts().get(0).getNotification().extras.getString("android.title"));
        // The next reminder (the later event's) is armed.
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(now + 5 * 60 * MINUTE - 10 * MINUTE, next.triggerAtTime);

        // A tap on the alert lists the fired alerts; its Snooze asks for the delay (ten minutes as offered).
        Notification alert = alerts().get(0).getNotification();
        Intent list = shadowOf(alert.contentIntent).getSavedIntent();
        assertEquals(AlertActivity.class.getName(), list.getComponent().getClassName());
        AlertActivity fired = Robolectric.buildActivity(AlertActivity.class, list).setup().get();
        assertTrue(fired.cursor.moveToFirst());
        assertEquals("Standup", fired.cursor.getString(1));
        Intent pick = shadowOf(alert.actions[1].actionIntent).getSavedIntent();
        assertEquals(SnoozeDelayActivity.class.getName(), pick.getComponent().getClassName());
        Robolectric.buildActivity(SnoozeDelayActivity.class, pick).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Robolectric.buildService(SnoozeAlarmsService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertTrue(alerts().isEmpty());
        long snoozedUntil = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().triggerAtTime;
        assertTrue(snoozedUntil - now >= 10 * MINUTE && snoozedUntil - now < 11 * MINUTE);

        // Back after the snooze (its state moved to the past), then dismissed for good.
        app.getSharedPreferences("calendar_alerts", 0).edit().putLong("snooze:" + id + ":" + start, now - 1).apply();
        AlertService.refreshAlerts(app);
        assertEquals(1, alerts().size());
        new AlertReceiver().onReceive(app, new Intent(AlertService.ACTION_DISMISS).putExtra("eventid", id).putExtra("start", start));
        assertTrue(alerts().isEmpty());
        AlertService.refreshAlerts(app);
        assertTrue(alerts().isEmpty());
    }

    @Test
    public void dismissAllOnTheFiredAlertsClearsThem() throws Exception {
        long start = System.currentTimeMillis() + 10 * MINUTE;
        insert("Standup", start, start + 15 * MINUTE, 15);
        new AlertReceiver().onReceive(app, new Intent("android.intent.action.EVENT_REMINDER"));
        Intent list = shadowOf(alerts().get(0).getNotification().contentIntent).getSavedIntent();
        AlertActivity fired = Robolectric.buildActivity(AlertActivity.class, list).setup().get();
        ((ViewGroup) ((ViewGroup) fired.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        for (int i = 0; i < 300 && !alerts().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The alert is down and recorded as dismissed: a refresh does not bring it back.
        assertTrue(alerts().isEmpty());
        AlertService.refreshAlerts(app);
        assertTrue(alerts().isEmpty());
    }

    @Test
    public void anAlertsEmailActionOpensAQuickResponseToTheGuests() throws Exception {
        long start = System.currentTimeMillis() + 10 * MINUTE;
        long id = insert("Planning", start, start + 30 * MINUTE, 15);
        String[][] guests = {{"ana@example.test", "1"}, {"ben@example.test", "2"}, {"me@example.com", "1"}};
        for (String[] guest : guests) {
            ContentValues a = new ContentValues();
            a.put("event_id", id);
            a.put("attendeeEmail", guest[0]);
            a.put("attendeeStatus", Integer.parseInt(guest[1]));
            resolver.insert(CalendarContract.Attendees.CONTENT_URI, a);
        }
        new AlertReceiver().onReceive(app, new Intent("android.intent.action.EVENT_REMINDER"));
        Notification alert = alerts().get(0).getNotification();
        Intent email = shadowOf(alert.actions[2].actionIntent).getSavedIntent();
        QuickResponseActivity quick = Robolectric.buildActivity(QuickResponseActivity.class, email).setup().get();
        AlertDialog answers = (AlertDialog) ShadowDialog.getLatestDialog();
        answers.getListView().performItemClick(null, 0, 0);
        for (int i = 0; i < 300 && !quick.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The guests who have not declined get the mail, the one who declined a copy; the
        // calendar's own account none.
        Intent mail = shadowOf(quick).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        String to = mail.getData().toString();
        assertTrue(to, to.startsWith("mailto:ana%40example.test?") && to.contains("cc=ben%40example.test") && !to.contains("me%40"));
        assertTrue(to, Uri.decode(to).contains("subject=Re: Planning"));
        String answer = app.getResources().getStringArray(R.array.quick_response_defaults)[0];
        assertEquals(answer, mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(ComposeFromOtherAppActivity.class.getName(), mail.getComponent().getClassName());
    }

    @Test
    public void lunarDatesFollowTheVietnameseCalendar() {
        // 10 Feb 2024 was the Lunar New Year (1/1), 24 Feb 2024 the Lantern Festival (15/1).
        LunarDate tet = LunarConverter.solarToLunar(10, 2, 2024);
        assertEquals(1, tet.day);
        assertEquals(1, tet.month);
        assertEquals(2024, tet.year);
        assertEquals(15, LunarConverter.solarToLunar(24, 2, 2024).day);
        // 2023 had a leap second month: 21 Mar 2023 was 30/2, 22 Mar 2023 opened leap month 2.
        assertEquals(30, LunarConverter.solarToLunar(21, 3, 2023).day);
        LunarDate leap = LunarConverter.solarToLunar(22, 3, 2023);
        assertEquals(1, leap.day);
        assertEquals(2, leap.month);
        assertTrue(leap.leap);
    }

    @Test
    public void theLunarReminderNotifiesOnTheEveOfLunarDayOneAndRearms() {
        // The device's clock is put at 19:00 on the eve of the nearest lunar day 1 through its time
        // zone: the reminder reads the date from the clock in that zone.
        long now = Calendar.getInstance().getTimeInMillis();
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.add(Calendar.DAY_OF_MONTH, -15);
        do {
            day.add(Calendar.DAY_OF_MONTH, 1);
        } while (LunarConverter.solarToLunar(day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1,
                day.get(Calendar.YEAR)).day != 1);
        day.add(Calendar.DAY_OF_MONTH, -1);
        day.set(Calendar.HOUR_OF_DAY, 19);
        TimeZone.setDefault(new SimpleTimeZone((int) (day.getTimeInMillis() - now), "Eve"));

        AccountUtils.setLunarReminderEnabled(app, true);
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm armed = shadowOf(alarms).peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(armed.triggerAtTime);
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        // The alarm goes off: tomorrow is lunar day 1, so the reminder is posted and the next one armed.
        shadowOf(alarms).fireAlarm(armed);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(1, notifications.getActiveNotifications().length);
        assertTrue(notifications.getActiveNotifications()[0].getNotification().extras.getString("android.title")
                .startsWith("Tomorrow is the 1st of lunar month"));
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        // A broadcast stamped for another day (delivered late) posts nothing but still re-arms.
        notifications.cancelAll();
        new LunarReminderReceiver().onReceive(app, new Intent("com.quaridor.calendar.LUNAR_REMINDER_FIRE").putExtra("notify_day", 0));
        assertEquals(0, notifications.getActiveNotifications().length);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        new LunarReminderReceiver().onReceive(app, new Intent("com.quaridor.calendar.LUNAR_REMINDER_OFF"));
        assertFalse(AccountUtils.isLunarReminderEnabled(app));
    }

    private static List<String> texts(View view) {
        ArrayList<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void theWidgetListsTodaysEvents() {
        long today = CalendarDates.startOfDay(CalendarDates.today()).getTimeInMillis();
        insert("Gym", today + 18 * 60 * MINUTE, today + 19 * 60 * MINUTE, null);
        insert("Tomorrow's call", today + 34 * 60 * MINUTE, today + 35 * 60 * MINUTE, null);
        // The launcher places the manifest's widget, which asks its provider for the views.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(CalendarAppWidgetProvider.class, R.layout.appwidget_calendar);
        List<String> texts = texts(widgets.getViewFor(id));
        assertTrue(texts.toString(), texts.contains("Gym"));
        assertFalse(texts.contains("Tomorrow's call"));
    }

    @Test
    public void anIcsFileImportsItsEvent() throws Exception {
        File file = new File(app.getCacheDir(), "party.ics");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VEVENT\r\nUID:party-1@example.test\r\n"
                    + "DTSTART:20300102T180000Z\r\nDTEND:20300102T200000Z\r\nSUMMARY:New year party\r\n"
                    + "LOCATION:Town hall\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n").getBytes(StandardCharsets.UTF_8));
        }
        ImportActivity activity = Robolectric.buildActivity(ImportActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup().get();
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        try (Cursor c = resolver.query(CalendarContract.Events.CONTENT_URI, new String[]{"title", "eventLocation", "dtstart", "uid2445"},
                null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("New year party", c.getString(0));
            assertEquals("Town hall", c.getString(1));
            assertEquals(1893607200000L, c.getLong(2));
            assertEquals("party-1@example.test", c.getString(3));
        }
    }
}
