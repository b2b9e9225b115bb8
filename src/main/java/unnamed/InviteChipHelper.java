/*
 * Builds and shows a short chip label for a calendar invite. buildInviteChipText resolves a source
 * into calendar text and parses it. It returns a cancelled label, or the first event's start
 * formatted into a string resource, or null. setChipText puts the text on a TextView, sizes its
 * start icon, shows or hides the view, and reports that choice through a callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.TextView;

import com.emailonline.officemail.amoemail.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class InviteChipHelper {

    /**
     * Shared cache created with a maximum size of 400; without a sizeOf override, each entry
     * counts as one.
     */
    public static final LruCache cache = new LruCache(400);

    /**
     * Single worker thread, so submitted tasks run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Posts work onto the main thread's looper.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static String buildInviteChipText(Context context, String source) {
        InviteEvent inviteEvent;
        // A null result from the resolver skips parsing and ends in the null return.
        String calendarText = InviteResolver.resolve(context, source);
        if (calendarText != null) {
            IcsCalendar parseCalendarEvents = IcsCalendar.parseCalendarEvents(calendarText);
            // Only the first parsed event is used; CollectionsKt.first throws on an empty list
            // instead of returning null.
            Object first = CollectionsKt.first(parseCalendarEvents.events);
            if (first != null) {
                inviteEvent = (InviteEvent) first;
            } else {
                inviteEvent = null;
            }
            if (inviteEvent != null) {
                long startMillis = inviteEvent.startMillis;
                // A cancelled calendar method or a cancelled event status wins over any date
                // formatting.
                if (Intrinsics.areEqual(parseCalendarEvents.method, "CANCEL") || Intrinsics.areEqual(inviteEvent.status, "CANCELLED")) {
                    return context.getString(R.string.invite_chip_cancelled);
                }
                String formatDateTime;
                if (inviteEvent.allDay) {
                    // All-day events show only a date, built from fixed DateUtils flags.
                    formatDateTime = DateUtils.formatDateTime(context, startMillis, 532506);
                } else {
                    // Timed events join the date part and the time with ", ". The time uses the
                    // context's time format, so it follows the device's 12- or 24-hour setting.
                    formatDateTime = StringUtils3.concat(DateUtils.formatDateTime(context, startMillis, 524314), ", ", DateFormat.getTimeFormat(context).format(Long.valueOf(startMillis)));
                }
                return context.getString(R.string.invite_chip, new Object[]{formatDateTime});
            }
        }
        // Reached when the source resolves to nothing or the first event is null.
        return null;
    }

    /**
     * text must be non-null because its length is read; an empty string hides the view.
     */
    public static void setChipText(TextView textView, String text, kotlin.jvm.functions.Function1<Object, ?> uiActionCallback) {
        textView.setText(text);
        boolean visible = false;
        if (text.length() > 0) {
            visible = true;
        }
        if (visible) {
            Drawable drawable = textView.getCompoundDrawablesRelative()[0];
            Rect bounds = drawable != null ? drawable.getBounds() : null;
            // Resize the start icon to 14dp unless it already has that width.
            if (bounds == null || bounds.width() != ((int) (((float) 14) * textView.getResources().getDisplayMetrics().density))) {
                // 14dp converts through the display density; for example, at density 2.0 the icon
                // becomes 28 by 28 pixels.
                Drawable[] compoundDrawablesRelative = textView.getCompoundDrawablesRelative();
                Drawable drawable2 = compoundDrawablesRelative[0];
                if (drawable2 != null) {
                    drawable = drawable2.mutate();
                } else {
                    drawable = null;
                }
                if (drawable != null) {
                    drawable.setBounds(0, 0, (int) (((float) 14) * textView.getResources().getDisplayMetrics().density), (int) (((float) 14) * textView.getResources().getDisplayMetrics().density));
                }
                // Writes back only the start drawable, so any top, end or bottom compound
                // drawables are cleared.
                textView.setCompoundDrawablesRelative(drawable, null, null, null);
            }
        }
        textView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The callback always runs last and receives the same visibility decision applied above.
        uiActionCallback.invoke(visible);
    }
}
