/*
 * Binds each row of an event-alert cursor to a list item showing a colour square, a repeat icon,
 * the title, the time range and the location. Text colours are read from resources once into
 * static fields shared by every instance, and rows whose end time has passed get the past-event
 * colour. When the content changes and the static activity's cursor is open and empty, that
 * activity is finished, so the alert screen closes once no alerts remain.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import com.quaridor.calendar.alerts.AlertActivity;
import com.emailonline.officemail.amoemail.R;

import java.util.Locale;
import java.util.TimeZone;

public final class AlertEventCursorAdapter extends ResourceCursorAdapter {
    /**
     * Filled by the first bindView call and reused by every later bind in any instance.
     */
    public static int pastEventColor;
    public static int titleColor;
    public static int otherColor;
    /**
     * Starts true so the first bind loads the three colours; bindView then clears it, so the
     * resources are never read again.
     */
    public static boolean needsColors = true;
    /**
     * Assigned from outside; onContentChanged does nothing while it is null.
     */
    public static AlertActivity activity;

    @Override // android.widget.ResourceCursorAdapter, android.widget.CursorAdapter
    public final void bindView(View view, Context context, Cursor cursor) {
        view.findViewById(R.id.color_square).setBackgroundColor(ColorResolver.getDisplayColor(context, cursor.getInt(7)));
        View findViewById = view.findViewById(R.id.repeat_icon);
        // A non-empty column 8 shows the repeat icon; a null or empty value hides it without
        // reserving space.
        if (!TextUtils.isEmpty(cursor.getString(8))) {
            findViewById.setVisibility(View.VISIBLE);
        } else {
            findViewById.setVisibility(View.GONE);
        }
        String string = cursor.getString(1);
        String location = cursor.getString(2);
        long startMillis = cursor.getLong(4);
        long endMillis = cursor.getLong(5);
        boolean allDay = cursor.getInt(3) != 0;
        Resources resources = context.getResources();
        TextView textView = (TextView) view.findViewById(R.id.event_title);
        TextView textView2 = (TextView) view.findViewById(R.id.when);
        TextView textView3 = (TextView) view.findViewById(R.id.where);
        if (needsColors) {
            pastEventColor = resources.getColor(R.color.alert_past_event);
            titleColor = resources.getColor(R.color.alert_event_title);
            otherColor = resources.getColor(R.color.alert_event_other);
            needsColors = false;
        }
        // Only the end time is compared with now, so an event that has started but not yet ended
        // keeps the normal colours.
        if (endMillis < System.currentTimeMillis()) {
            textView.setTextColor(pastEventColor);
            textView2.setTextColor(pastEventColor);
            textView3.setTextColor(pastEventColor);
        } else {
            textView.setTextColor(titleColor);
            textView2.setTextColor(otherColor);
            textView3.setTextColor(otherColor);
        }
        // Null or empty titles fall back to the no-title label.
        if (string == null || string.length() == 0) {
            string = resources.getString(R.string.no_title_label);
        }
        textView.setText(string);
        String timeZone = TimeZone.getDefault().getID();
        int flags = 17;
        // All-day ranges use a different flag set and are formatted in UTC, so the shown date does
        // not shift with the device's offset.
        if (allDay) {
            flags = 8210;
            timeZone = "UTC";
        }
        // Adds the 24-hour flag when the user's clock setting asks for it.
        if (DateFormat.is24HourFormat(context)) {
            flags |= 128;
        }
        String dateRange = DateUtils.formatDateRange(context, new java.util.Formatter(new StringBuilder()), startMillis, endMillis, flags, timeZone).toString();
        StringBuilder sb = new StringBuilder(dateRange);
        if (!allDay && !timeZone.equals(TimeZone.getDefault().getID())) {
            sb.append(" ").append(TimeZone.getTimeZone(timeZone).getDisplayName(false, 0, Locale.getDefault()));
        }
        textView2.setText(sb.toString());
        // Without a location the where line is hidden and the method returns early; otherwise it
        // is made visible again, since a recycled view may have had it hidden.
        if (location == null || location.length() == 0) {
            textView3.setVisibility(View.GONE);
            return;
        }
        textView3.setText(location);
        textView3.setVisibility(View.VISIBLE);
    }

    @Override // android.widget.CursorAdapter
    public final void onContentChanged() {
        super.onContentChanged();
        AlertActivity alertActivity = activity;
        if (alertActivity == null) {
            return;
        }
        Cursor cursor = alertActivity.cursor;
        // Finishing only when the cursor is open and has zero rows keeps the screen up while the
        // cursor is missing or already closed.
        if (cursor != null && !cursor.isClosed() && alertActivity.cursor.getCount() == 0) {
            alertActivity.finish();
        }
    }

    public AlertEventCursorAdapter(Context context, int i, Cursor cursor) {
        super(context, i, cursor);
    }
}
