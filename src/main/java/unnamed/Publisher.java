package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** iCalendar (RFC 5545) text for invitation and reply mails. */
public final class Publisher {
    private Publisher() {
    }

    /** TEXT value escaping: backslash, semicolon, comma and new lines. */
    public static String escapeText(String text) {
        return text.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,")
                .replace("\r\n", "\\n").replace("\n", "\\n");
    }

    /** A parameter value, quoted: ";CN=\"Name\"" (quotes inside are dropped). */
    public static String quoteParam(String name) {
        return ";CN=\"" + name.replace("\"", "") + "\"";
    }

    public static String formatUtcDateTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** The date of an all-day value (stored at UTC midnight). */
    public static String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** The REPLY (RFC 5546) that tells the organizer this account's answer (ACCEPTED, TENTATIVE or DECLINED). */
    public static String buildReplyCalendar(InviteEvent event, String accountEmail, String displayName, String reply) {
        StringBuilder ics = new StringBuilder();
        ics.append("BEGIN:VCALENDAR\r\n").append("PRODID:-//Example//Mail//EN\r\n").append("VERSION:2.0\r\n")
                .append("METHOD:REPLY\r\n").append("BEGIN:VEVENT\r\n");
        if (event.uid != null) {
            ics.append("UID:").append(escapeText(event.uid)).append("\r\n");
        }
        ics.append("SEQUENCE:").append(event.sequence).append("\r\n");
        ics.append("DTSTAMP:").append(formatUtcDateTime(System.currentTimeMillis())).append("\r\n");
        if (event.allDay) {
            ics.append("DTSTART;VALUE=DATE:").append(formatDate(event.startMillis)).append("\r\n");
            ics.append("DTEND;VALUE=DATE:").append(formatDate(event.endMillis)).append("\r\n");
        } else {
            ics.append("DTSTART:").append(formatUtcDateTime(event.startMillis)).append("\r\n");
            ics.append("DTEND:").append(formatUtcDateTime(event.endMillis)).append("\r\n");
        }
        if (event.summary != null) {
            ics.append("SUMMARY:").append(escapeText(event.summary)).append("\r\n");
        }
        if (event.organizerEmail != null) {
            ics.append("ORGANIZER:mailto:").append(event.organizerEmail).append("\r\n");
        }
        ics.append("ATTENDEE;PARTSTAT=").append(reply);
        if (displayName != null && !displayName.trim().isEmpty()) {
            ics.append(quoteParam(displayName));
        }
        ics.append(":mailto:").append(accountEmail).append("\r\n");
        ics.append("END:VEVENT\r\n").append("END:VCALENDAR\r\n");
        return ics.toString();
    }
}
