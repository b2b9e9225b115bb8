/*
 * Routes clicks for several unrelated screens through one listener, chosen by the type code given
 * at construction, with target cast to the class that code expects. Type 0 opens an event query
 * for an event detail screen, 1 handles taps on an invite card, 2 loads a banner, 3 shows a time
 * picker, 4 dims a search list and 5 acts as back. Any other code goes to tpx.c with the clicked
 * view. A wrong pairing of type and target only fails at click time, with a ClassCastException.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;

import com.quaridor.calendar.home.EventDetailActivity;
import com.quaridor.calendar.ics.InviteCardView;
import com.quaridor.calendar.settings.SettingsActivity;
import com.obmevik.emailavn.ui.main.customview.search.SearchView;
import com.bytedance.sdk.openadsdk.common.tpx;

public final class ClickHandler implements View.OnClickListener {
    public final int type;

    public ClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            final EventDetailActivity this$0 = (EventDetailActivity) this.target;
            // The event's time window and id are read from the activity at click time, so each
            // click queries the current event.
            final EventInfoLoader helper = new EventInfoLoader(this$0, this$0, true);
            final long j = this$0.startMillis;
            final long j2 = this$0.endMillis;
            final long j3 = this$0.eventId;

            // Appends the id as the last path segment of the events URI, so id 42 gives the events
            // content URI followed by "/42".
            Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, j3);

            AsyncQueryRunner asyncQueryHandler = helper.queryHandler;
            // The shared counter hands each query a distinct token, so two rapid clicks issue two
            // queries with different tokens.
            int i2 = AsyncQueryRunner.TOKEN_COUNTER.getAndIncrement();
            String[] events = CalendarQueries.EVENT_PROJECTION;
            // No selection, arguments or sort order are given, so the URI alone picks the row.
            asyncQueryHandler.startQuery(i2, uri, events, null, null, null);
            // The window and a status of -1 are written onto the helper after the query call, for
            // whatever later reads them.
            helper.startMillis = j;
            helper.endMillis = j2;
            helper.responseStatus = -1;
            return;
        }
        // Passed as the first constructor argument of CardActionRunnable below.
        int i3 = 0;
        if (i == 1) {
            InviteCardView cardView = (InviteCardView) this.target;
            InviteEvent event = cardView.event;
            // Taps are ignored while the card has no event or is busy.
            if (event == null || cardView.busy) return;
            InviteCardModel attendee = cardView.attendee;
            // The cancelled case needs an attendee and runs its action only through the calendar
            // permission check.
            if (attendee != null && cardView.isCancelled()) {
                cardView.withCalendarPermission(new CardActionRunnable(i3, cardView, attendee));
                return;
            } else if (attendee != null) {
                try {
                    cardView.getContext().startActivity(AdEventReporter.createEventDetailIntent(cardView.getContext(), attendee.eventId, event.startMillis, event.endMillis, event.allDay));
                    return;
                } catch (ActivityNotFoundException unused) {
                    return;
                }
            } else {
                // Without an attendee the card runs an invite task with code 3, again behind the
                // permission check.
                cardView.withCalendarPermission(new InviteTaskRunnable(3, cardView, event));
                return;
            }
        } else if (i == 2) {
            ((BannerAdLoader2) this.target).loadBanner();
            return;
        } else if (i == 3) {
            ((NewEventSheet) this.target).showTimePicker(true);
            return;
        } else if (i == 4) {
            // A tap in the search field: the search screen dims the list below it.
            SearchListener onSearchViewListener = ((SearchView) this.target).listener;
            if (onSearchViewListener != null) {
                onSearchViewListener.showDim();
            }
        } else if (i == 5) {
            // REQUEST_CODE is read but not needed to go back.
            SettingsActivity this$02 = (SettingsActivity) this.target;
            int i4 = SettingsActivity.REQUEST_CODE;
            this$02.onBackPressed();
        } else {
            tpx.c((tpx) this.target, view);
        }
    }
}
