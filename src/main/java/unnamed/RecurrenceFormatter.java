package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import com.emailonline.officemail.amoemail.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** Says how an event repeats: "Weekly", "Every 2 weeks", then "for 3 events" or "until <date>"; null for a rule it cannot say. */
public final class RecurrenceFormatter {
    private static final String[] FREQS = {"DAILY", "WEEKLY", "MONTHLY", "YEARLY"};

    private RecurrenceFormatter() {
    }

    public static String format(Context context, Resources resources, TextBuilder rule) {
        String freq = rule.parts.get("FREQ");
        int index = java.util.Arrays.asList(FREQS).indexOf(freq);
        if (index < 0) {
            return null;
        }
        String interval = rule.parts.get("INTERVAL");
        int every = interval == null ? 1 : Integer.parseInt(interval);
        StringBuilder text = new StringBuilder(every <= 1
                ? resources.getStringArray(R.array.recurrence_freq)[index + 1]
                : resources.getQuantityString(R.plurals.cal_repeat_every, every, every,
                        resources.getStringArray(R.array.cal_repeat_units)[index]));
        String count = rule.parts.get("COUNT");
        if (rule.until != null) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(rule.until.length() > 8 ? "yyyyMMdd'T'HHmmss" : "yyyyMMdd", Locale.US);
                parser.setTimeZone(TimeZone.getTimeZone("UTC"));
                long until = parser.parse(rule.until.replace("Z", "")).getTime();
                text.append(", ").append(resources.getString(R.string.recurrence_end_date,
                        DateUtils.formatDateTime(context, until, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH)));
            } catch (ParseException e) {
                return null;
            }
        } else if (count != null) {
            int n = Integer.parseInt(count);
            text.append(", ").append(resources.getQuantityString(R.plurals.recurrence_end_count, n, n));
        }
        return text.toString();
    }
}
