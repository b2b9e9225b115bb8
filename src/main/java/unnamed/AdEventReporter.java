package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import com.quaridor.calendar.home.EventDetailActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The calendar's event-detail intent and online-meeting link finder. */
public final class AdEventReporter {
    private static final Pattern URL = Pattern.compile("https?://[^\\s<>\"]+");

    private AdEventReporter() {
    }

    /** Opens an event's detail at one occurrence (begin..end). */
    public static Intent createEventDetailIntent(Context context, long eventId, long begin, long end, boolean allDay) {
        return new Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId))
                .setClass(context, EventDetailActivity.class)
                .putExtra("beginTime", begin)
                .putExtra("endTime", end)
                .putExtra("allDay", allDay);
    }

    /** The first meeting link (Meet, Teams, Zoom, Webex) in the text, or null. */
    public static String findMeetingUrl(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = URL.matcher(text);
        while (matcher.find()) {
            String url = matcher.group();
            String lower = url.toLowerCase(java.util.Locale.ROOT);
            if (lower.contains("meet.google") || lower.contains("teams") || lower.contains("zoom") || lower.contains("webex")) {
                return url;
            }
        }
        return null;
    }
}
