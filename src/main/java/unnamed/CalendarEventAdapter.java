/*
 * Feeds a RecyclerView with calendar events from the events list, and shows a single empty-state
 * row when the list is empty. getItemCount and getItemViewType both depend on whether the list is
 * empty, so onCreateViewHolder builds either the activity's empty view (type 1) or an inflated
 * event card (type 0), and onBindViewHolder fills only event cards. Each bound card shows start
 * and end times or an all-day label, a color bar, a title, and a location with a place or video
 * icon. It also shows a pending marker, is highlighted while the event is under way and is faded
 * once it has ended. Tapping a card hands the event to a click listener built with the activity.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.calendar.home.CalendarHomeActivity;
import com.emailonline.officemail.amoemail.R;

import java.text.Format;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CalendarEventAdapter extends RecyclerView.Adapter {

    public final CalendarHomeActivity activity;
    /**
     * Callers replace this list as a whole. It starts empty, so the adapter shows the empty row
     * until events arrive. Its elements are cast to CalendarEvent when bound.
     */
    public List events = Collections.emptyList();

    public CalendarEventAdapter(CalendarHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        // An empty list still yields one row so the empty-state view can appear: zero events give
        // a count of 1, and three events give 3.
        if (this.events.isEmpty()) {
            return 1;
        }
        return this.events.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position gets the same type, because the list is either empty (type 1, the empty
        // row) or not (type 0, an event card).
        return this.events.isEmpty() ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The empty-state row has nothing to bind.
        if (this.events.isEmpty()) {
            return;
        }
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");

        CalendarEvent event = (CalendarEvent) this.events.get(position);

        int stableFlags = CalendarHomeActivity.stableFlags;
        CalendarHomeActivity activity = this.activity;

        // The time format follows the device's 12- or 24-hour setting, looked up through the
        // activity context.
        Format timeFormat = DateFormat.getTimeFormat(activity);

        long currentTimeMillis = System.currentTimeMillis();
        long startTime = event.startMillis;
        long endTime = event.endMillis;
        String location = event.location;
        
        boolean allDay = event.allDay;
        // The end bound is exclusive and all-day events never count as under way: an event from
        // 9:00 to 10:00 checked at 10:00 gives false.
        boolean isNow = !allDay && startTime <= currentTimeMillis && endTime > currentTimeMillis;
        // This also holds for all-day events, so ended all-day cards are faded too.
        boolean isPast = endTime <= currentTimeMillis;

        TextView tvStart = (TextView) itemView.findViewById(R.id.tv_start);
        // All-day events show a localized label instead of a start time.
        tvStart.setText(allDay ?
                activity.getString(R.string.invite_all_day) :
                timeFormat.format(Long.valueOf(startTime)));

        TextView tvEnd = (TextView) itemView.findViewById(R.id.tv_end);
        tvEnd.setText(allDay ?
                "" :
                timeFormat.format(Long.valueOf(endTime)));
        // For all-day events the end view is removed from the layout rather than just left empty.
        tvEnd.setVisibility(allDay ? View.GONE : View.VISIBLE);

        // mutate gives this card its own drawable state, so the tint does not spread to other
        // cards that share the same background.
        itemView.findViewById(R.id.v_color).getBackground().mutate().setTint(event.color);

        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        String title = event.title;

        String display;
        // Null, empty and whitespace-only titles all end up with the no-title label, because a
        // blank title is first set to null and then takes the same path as a missing one.
        if (title != null) {
            if (StringsKt.isBlank(title)) {
                title = null;
            }
            if (title == null) {
                title = activity.getString(R.string.no_title_label);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            }
            display = title;
        } else {
            display = activity.getString(R.string.no_title_label);
            Intrinsics.checkNotNullExpressionValue(display, "getString(...)");
        }
        tvTitle.setText(display);

        TextView tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
        tvLocation.setText(location);
        // Visibility 0 is VISIBLE and 8 is GONE, so a missing or blank location takes no space.
        tvLocation.setVisibility(location != null && !StringsKt.isBlank(location)
                ? 0
                : 8);
        
        // Online meeting locations get a video icon instead of a place icon
        int iconRes = R.drawable.ic_cal_place;
        if (location != null) {
            // Matching is a case-insensitive substring search in list order that stops at the
            // first hit, so any location containing http gets the video icon.
            List keywords = Arrays.asList(new String[]{"teams", "meet.google", "zoom.us", "http"});
            if (!keywords.isEmpty()) {
                for (Iterator iterator = keywords.iterator(); iterator.hasNext();) {
                    if (StringsKt.contains(location, (String) iterator.next(), true)) {
                        iconRes = R.drawable.ic_cal_videocam;
                        break;
                    }
                }
            }
        }
        // The chosen icon is passed with the muted text color and 13.0F, then placed at the start
        // side of the location line, which follows right-to-left layouts.
        Drawable drawable = DrawableUtils.tintedIcon(
                tvLocation,
                iconRes,
                tvLocation.getContext().getColor(R.color.cal_text_muted),
                13.0F);
        tvLocation.setCompoundDrawablesRelative(drawable, null, null, null);

        View pendingView = itemView.findViewById(R.id.tv_pending);
        Intrinsics.checkNotNullExpressionValue(pendingView, "findViewById(...)");
        // The pending marker is shown only when the event reports isPending.
        pendingView.setVisibility(!event.isPending() ? View.GONE : View.VISIBLE);

        // The background is set on every bind because holders are recycled, so a card last bound
        // to a current event would otherwise keep its highlight.
        itemView.setBackgroundResource(isNow ?
                R.drawable.bg_cal_card_now :
                R.drawable.bg_cal_card);
                
        // Ended events are drawn at 55% opacity. Setting alpha in both branches clears the fade on
        // reused views.
        itemView.setAlpha(isPast ? 0.55F : 1.0F);
        
        // A new listener is created on each bind and captures the current event, so a recycled
        // view opens the event it now shows.
        itemView.setOnClickListener(new CalendarHomeClickListener(activity, event));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType 1 comes from getItemViewType when the list is empty.
        if (viewType == 1) {
            TextView view = CalendarHomeActivity.createEmptyView(this.activity, parent);
            return new EmptyDayViewHolder(view);
        }

        // The view is inflated without being attached, because RecyclerView adds it to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cal_day_event, parent, false);
        return new DayEventViewHolder(view);
    }
}
