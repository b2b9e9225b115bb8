package com.quaridor.calendar.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.widget.RemoteViews;

import com.emailonline.officemail.amoemail.R;
import com.obmevik.emailavn.ui.calendar.CalendarAccess;

import java.util.Collections;
import java.util.List;

import unnamed.CalendarDates;
import unnamed.CalendarEvent;
import unnamed.ThemeColors;

/** The home-screen widget: today's date and today's events (all-day first); a tap opens the calendar. */
public class BaseCalendarWidgetProvider extends AppWidgetProvider {
    /** At most this many events are listed. */
    public static final int MAX_ROWS = 6;

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        RemoteViews views = buildViews(context);
        for (int id : appWidgetIds) {
            manager.updateAppWidget(id, views);
        }
    }

    public static RemoteViews buildViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_calendar);
        long now = System.currentTimeMillis();
        views.setTextViewText(R.id.widget_date, DateUtils.formatDateTime(context, now,
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR));
        views.removeAllViews(R.id.widget_events);
        int today = CalendarDates.today();
        List<CalendarEvent> events = CalendarAccess.hasCalendarPermission(context, false)
                ? CalendarDates.queryEvents(context, today, today) : Collections.emptyList();
        events.sort((a, b) -> a.allDay != b.allDay ? (a.allDay ? -1 : 1) : Long.compare(a.startMillis, b.startMillis));
        for (CalendarEvent event : events.subList(0, Math.min(MAX_ROWS, events.size()))) {
            RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.appwidget_event_row);
            row.setTextViewText(R.id.widget_event_time, event.allDay
                    ? context.getString(R.string.invite_all_day) : DateFormat.getTimeFormat(context).format(event.startMillis));
            row.setTextViewText(R.id.widget_event_title, event.title != null && !event.title.trim().isEmpty()
                    ? event.title : context.getString(R.string.no_title_label));
            views.addView(R.id.widget_events, row);
        }
        views.setTextViewText(R.id.widget_empty, events.isEmpty() ? context.getString(R.string.cal_no_events) : "");
        Intent open = ThemeColors.createHomeIntent(context, "widget").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return views;
    }
}
