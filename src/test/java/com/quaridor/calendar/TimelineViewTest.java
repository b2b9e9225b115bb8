package com.quaridor.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;

import com.quaridor.calendar.home.TimelineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;
import java.util.TimeZone;

import unnamed.CalendarDates;
import unnamed.CalendarEvent;
import unnamed.Pair2;

/** The day timeline shows a day's events from the provider, overlapping ones side by side. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TimelineViewTest {
    private static final long HOUR = 3600000L;

    @Test
    public void dayTimelineLaysOutAndOpensTheDaysEvents() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Robolectric.setupContentProvider(TestCalendarProvider.class, CalendarContract.AUTHORITY);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContentResolver resolver = activity.getContentResolver();
        ContentValues cal = new ContentValues();
        cal.put("account_name", "me@example.com");
        cal.put("account_type", "LOCAL");
        cal.put("calendar_color", 0xff3366cc);
        long calendarId = ContentUris.parseId(resolver.insert(CalendarContract.Calendars.CONTENT_URI, cal));
        long midnight = 1_700_006_400_000L; // 2023-11-15 00:00 UTC
        String[][] events = {{"Design review", "10", "11"}, {"Lunch with Ana", "10.5", "11.5"}, {"Dentist", "14", "15"}};
        for (String[] e : events) {
            ContentValues v = new ContentValues();
            v.put("calendar_id", calendarId);
            v.put("title", e[0]);
            v.put("dtstart", midnight + (long) (Double.parseDouble(e[1]) * HOUR));
            v.put("dtend", midnight + (long) (Double.parseDouble(e[2]) * HOUR));
            resolver.insert(CalendarContract.Events.CONTENT_URI, v);
        }
        int day = CalendarDates.toDayIndex(midnight);
        List<CalendarEvent> dayEvents = CalendarDates.queryEvents(activity, day, day);

        TimelineView view = new TimelineView(activity, null);
        view.dayOffset = day;
        view.setEvents(dayEvents);
        CalendarEvent[] tapped = new CalendarEvent[1];
        view.setListener(event -> tapped[0] = event);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/calendar-day-timeline.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertEquals(3, view.eventRects.size());
        RectF review = rect(view, "Design review");
        RectF lunch = rect(view, "Lunch with Ana");
        RectF dentist = rect(view, "Dentist");
        // The two overlapping events share the column; the later one alone gets all of it.
        assertEquals(review.width(), lunch.width(), 0.5f);
        assertTrue(lunch.left >= review.right);
        assertTrue(dentist.width() > 1.9f * review.width());
        assertTrue(dentist.top > lunch.bottom);

        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, dentist.centerX(), dentist.centerY(), 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, dentist.centerX(), dentist.centerY(), 0));
        assertEquals("Dentist", tapped[0].title);
    }

    private static RectF rect(TimelineView view, String title) {
        for (Object o : view.eventRects) {
            Pair2 pair = (Pair2) o;
            if (((CalendarEvent) pair.second).title.equals(title)) return (RectF) pair.first;
        }
        throw new AssertionError(title + " not drawn");
    }
}
