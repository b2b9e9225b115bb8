package com.quaridor.calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.CalendarContract;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.emailonline.officemail.amoemail.R;
import com.quaridor.calendar.event.EditEventActivity;
import com.quaridor.calendar.home.CalendarHomeActivity;
import com.quaridor.calendar.home.CalendarSearchActivity;
import com.quaridor.calendar.home.EventDetailActivity;
import com.quaridor.calendar.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import unnamed.AddOfflineAccountFragment;
import unnamed.CalendarSettingsFragment;
import unnamed.CalendarDates;
import unnamed.NewEventSheet;

/**
 * The calendar's own screens on the provider: the home shows a day's events (month, week and
 * agenda modes), the detail their times (DeleteEventTest deletes from it), the new-event sheet
 * writes one with its repeat rule (and refuses an end before the start), the search finds one by
 * title, the settings list the calendars and add one, a refused permission gets the app's prompt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalendarScreensTest {
    private static final long HOUR = 3600000L;
    private ContentResolver resolver;
    private long calendarId;
    private long dayStart;

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Robolectric.setupContentProvider(TestCalendarProvider.class, CalendarContract.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        resolver = app.getContentResolver();
        ContentValues cal = new ContentValues();
        cal.put("account_name", "me@example.com");
        cal.put("account_type", "LOCAL");
        cal.put("ownerAccount", "me@example.com");
        cal.put("calendar_displayName", "Personal");
        cal.put("calendar_color", 0xff3366cc);
        cal.put("calendar_access_level", 700);
        calendarId = ContentUris.parseId(resolver.insert(CalendarContract.Calendars.CONTENT_URI, cal));
        // Two days from now, so both events are still to come.
        dayStart = CalendarDates.startOfDay(CalendarDates.today() + 2).getTimeInMillis();
        insert("Dentist", dayStart + 10 * HOUR, dayStart + 11 * HOUR);
        insert("Team lunch", dayStart + 12 * HOUR, dayStart + 13 * HOUR);
    }

    private long insert(String title, long start, long end) {
        ContentValues v = new ContentValues();
        v.put("calendar_id", calendarId);
        v.put("title", title);
        v.put("dtstart", start);
        v.put("dtend", end);
        v.put("eventTimezone", "UTC");
        return ContentUris.parseId(resolver.insert(CalendarContract.Events.CONTENT_URI, v));
    }

    /** Lets the main looper and the worker threads run until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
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

    private CalendarHomeActivity openHome() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarHomeActivity.class)
                .putExtra("source", "toolbar").putExtra("beginTime", dayStart + 12 * HOUR);
        CalendarHomeActivity home = Robolectric.buildActivity(CalendarHomeActivity.class, intent).setup().get();
        await(() -> home.dayEvents.size() == 2);
        return home;
    }

    @Test
    public void homeShowsTheDaysEventsAndTheDetailTheirTimes() throws Exception {
        CalendarHomeActivity home = openHome();
        RecyclerView list = home.binding.rvDayEvents;
        List<String> shown = shownTexts(list);
        assertTrue(shown.toString(), shown.contains("Dentist") && shown.contains("Team lunch"));
        View root = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/calendar-home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), opened.getComponent().getClassName());
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, opened).setup().get();
        await(() -> detail.eventDetail != null);
        assertEquals("Dentist", detail.binding.titleText.getText().toString());
        assertEquals(DateUtils.formatDateRange(detail, dayStart + 10 * HOUR, dayStart + 11 * HOUR,
                        DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME),
                detail.binding.timeText.getText().toString());
    }

    @Test
    public void theDetailShowsAChangeMadeWhileItWasHidden() throws Exception {
        long id = insert("Gym", dayStart + 18 * HOUR, dayStart + 19 * HOUR);
        Intent open = new Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id),
                RuntimeEnvironment.getApplication(), EventDetailActivity.class);
        ActivityController<EventDetailActivity> detail = Robolectric.buildActivity(EventDetailActivity.class, open).setup();
        await(() -> "Gym".equals(detail.get().binding.titleText.getText().toString()));
        detail.pause().stop();
        ContentValues v = new ContentValues();
        v.put("title", "Swim");
        resolver.update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), v, null, null);
        detail.restart().resume();
        await(() -> "Swim".equals(detail.get().binding.titleText.getText().toString()));
    }

    /** The texts the list shows once laid out on a phone-sized screen. */
    private static List<String> shownTexts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return texts(list);
    }

    @Test
    public void theWeekAndAgendaModesShowTheEvents() throws Exception {
        CalendarHomeActivity home = openHome();
        home.binding.tabWeek.performClick();
        await(() -> ((List<?>) home.binding.timeline.events).size() == 2);
        assertEquals(View.VISIBLE, home.binding.weekContainer.getVisibility());

        home.binding.tabAgenda.performClick();
        await(() -> shownTexts(home.binding.rvAgenda).containsAll(List.of("Dentist", "Team lunch")));
        assertEquals(View.VISIBLE, home.binding.rvAgenda.getVisibility());
    }

    private NewEventSheet openSheet(CalendarHomeActivity home) {
        home.binding.btnAdd.performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return (NewEventSheet) home.getSupportFragmentManager().findFragmentByTag("new_event");
    }

    @Test
    public void theSheetSavesAWeeklyEventAndRefusesAnEndBeforeItsStart() throws Exception {
        CalendarHomeActivity home = openHome();
        NewEventSheet sheet = openSheet(home);
        sheet.binding.titleInput.setText("Yoga");
        Calendar beforeStart = (Calendar) sheet.startCalendar.clone();
        beforeStart.add(Calendar.HOUR_OF_DAY, -2);
        long end = sheet.endCalendar.getTimeInMillis();
        sheet.setTime(false, beforeStart);
        assertEquals(end, sheet.endCalendar.getTimeInMillis());
        assertEquals(home.getString(R.string.cal_end_before_start), ShadowToast.getTextOfLatestToast());

        sheet.binding.repeatText.performClick();
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        choices.getListView().performItemClick(null, 2, 2);
        assertEquals("FREQ=WEEKLY", sheet.rrule);
        sheet.binding.saveButton.performClick();
        await(() -> {
            try (Cursor c = resolver.query(CalendarContract.Events.CONTENT_URI, new String[]{"rrule", "duration"},
                    "title=?", new String[]{"Yoga"}, null)) {
                return c.moveToFirst() && "FREQ=WEEKLY".equals(c.getString(0)) && "P3600S".equals(c.getString(1));
            }
        });
    }

    @Test
    public void theEditorOfARepeatingEventKeepsItsLength() throws Exception {
        ContentValues v = new ContentValues();
        v.put("calendar_id", calendarId);
        v.put("title", "Standup");
        v.put("dtstart", dayStart + 9 * HOUR);
        v.put("duration", "P5400S");
        v.put("rrule", "FREQ=DAILY");
        v.put("eventTimezone", "UTC");
        long id = ContentUris.parseId(resolver.insert(CalendarContract.Events.CONTENT_URI, v));
        Intent edit = new Intent(Intent.ACTION_EDIT, ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id),
                RuntimeEnvironment.getApplication(), EditEventActivity.class);
        EditEventActivity editor = Robolectric.buildActivity(EditEventActivity.class, edit).setup().get();
        NewEventSheet form = (NewEventSheet) editor.getSupportFragmentManager().findFragmentByTag("event_form");
        assertEquals(dayStart + 9 * HOUR + 90 * 60000L, form.endCalendar.getTimeInMillis());
    }

    @Test
    public void searchingByTitleFindsTheEvent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarSearchActivity.class).putExtra("query", "dent");
        CalendarSearchActivity search = Robolectric.buildActivity(CalendarSearchActivity.class, intent).setup().get();
        await(() -> !search.upcomingEvents.isEmpty());
        assertEquals(1, search.upcomingEvents.size());
        assertEquals("Dentist", search.upcomingEvents.get(0).title);
        assertEquals(View.VISIBLE, search.binding.resultsView.getVisibility());
    }

    @Test
    public void aRefusedPermissionShowsTheAppsOwnPrompt() throws Exception {
        String[] calendar = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(calendar);
        CalendarHomeActivity home = Robolectric.buildActivity(CalendarHomeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(calendar, asked.requestedPermissions);
        home.onRequestPermissionsResult(asked.requestCode, calendar, new int[]{-1, -1});
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(texts(prompt.getWindow().getDecorView()).contains(home.getString(R.string.calendar_permission_title)));
        assertFalse(home.isFinishing());
    }

    @Test
    public void theSettingsListTheCalendarsAndAddAnOfflineOne() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListView calendars = settings.binding.calendarList;
        assertEquals(1, calendars.getAdapter().getCount());
        assertTrue(texts(calendars.getAdapter().getView(0, null, calendars)).contains("Personal"));

        settings.binding.addOfflineButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddOfflineAccountFragment add = (AddOfflineAccountFragment) settings.getSupportFragmentManager().findFragmentByTag("addOfflineCalendar");
        AlertDialog dialog = (AlertDialog) add.getDialog();
        // An empty name is refused and the dialog stays.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(settings.getString(R.string.preferences_list_add_offline_error_empty), add.nameEditTextLayout.getError().toString());
        add.nameEditText.setText("Trips");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        try (Cursor c = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[]{"account_type", "calendar_access_level"},
                "calendar_displayName=?", new String[]{"Trips"}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("LOCAL", c.getString(0));
            assertEquals(800, c.getInt(1));
        }
    }

    @Test
    public void aCalendarSwitchedOffInItsSettingsNoLongerShowsOnTheHome() throws Exception {
        ContentValues work = new ContentValues();
        work.put("account_name", "me@example.com");
        work.put("account_type", "LOCAL");
        work.put("calendar_displayName", "Work");
        calendarId = ContentUris.parseId(resolver.insert(CalendarContract.Calendars.CONTENT_URI, work));
        insert("Board meeting", dayStart + 14 * HOUR, dayStart + 15 * HOUR);
        ActivityController<CalendarHomeActivity> home = Robolectric.buildActivity(CalendarHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalendarHomeActivity.class).putExtra("beginTime", dayStart)).setup();
        await(() -> home.get().dayEvents.size() == 3);
        home.pause().stop();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListView calendars = settings.binding.calendarList;
        calendars.performItemClick(null, 1, calendars.getAdapter().getItemId(1));
        settings.getSupportFragmentManager().executePendingTransactions();
        CalendarSettingsFragment calendar = (CalendarSettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settings_content);
        calendar.<SwitchPreference>findPreference("visible").performClick();
        // Back on the open home, it lists the two events of the calendar still shown, not the switched-off one's.
        home.restart().resume();
        await(() -> home.get().dayEvents.size() == 2);
    }

    @Test
    public void aMailsDateAndTimeAreFoundForItsEvent() {
        Calendar now = Calendar.getInstance();
        now.clear();
        now.set(2030, Calendar.MARCH, 10, 10, 0);
        unnamed.ParsedDateTime vi = unnamed.VietnameseDateTimeParser.parseDateTime("Họp dự án",
                "Mời anh chị họp vào 14/3 lúc 9h30 sáng tại phòng 2.", now, false);
        assertEquals(2030, vi.year);
        assertEquals(3, vi.month);
        assertEquals(14, vi.day);
        assertEquals(Integer.valueOf(9), vi.hour);
        assertEquals(Integer.valueOf(30), vi.minute);
        // 10 Mar 2030 is a Sunday: "next tuesday" is in the following week, 3pm is 15:00.
        unnamed.ParsedDateTime en = unnamed.VietnameseDateTimeParser.parseDateTime("Sync",
                "Can we meet next tuesday at 3pm?", now, true);
        assertEquals(19, en.day);
        assertEquals(Integer.valueOf(15), en.hour);
        // A word after the time that only begins like a time-of-day word ("demo", "dem") leaves the hour.
        assertEquals(Integer.valueOf(10), unnamed.VietnameseDateTimeParser.parseDateTime("Họp",
                "Họp lúc 10:00 demo sản phẩm.", now, false).hour);
        // The quoted message below a capitalised reply header is not read.
        assertNull(unnamed.VietnameseDateTimeParser.parseDateTime("Re: Sync",
                "OK, see you then.\nFrom: Bob <bob@example.test>\nMeeting on 20/3 at 15h", now, false));
    }
}
