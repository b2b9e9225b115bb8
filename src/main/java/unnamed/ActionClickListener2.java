/*
 * One click listener class serves several screens. The constructor stores an action code and a
 * target object, and onClick switches on the code, casts the target to the type that code expects
 * and runs that screen's step. The steps are going back, opening the event editor, declining an
 * invite, asking for notification permission, showing a date picker, or skipping a link step. Any
 * code without its own case goes to the TTWebsiteActivity handler, so the target passed in must
 * match its code or the cast throws ClassCastException.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quaridor.calendar.event.EditEventActivity;
import com.quaridor.calendar.home.EventDetailActivity;
import com.quaridor.calendar.ics.InviteCardView;
import com.obmevik.emailavn.ui.detail.DetailMailContainerActivity;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.obmevik.emailavn.ui.push.PushLinkActivity;
import com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 5 have their own cases and every other value takes the
     * default.
     */
    public final int action;
    public final Object target;

    public ActionClickListener2(Object object, int i) {
        this.action = i;
        this.target = object;
    }

    @Override
    public final void onClick(View v) {
        int a = this.action;
        Object b = this.target;
        boolean z = false;
        switch (a) {
            case 0 -> {
                DetailMailContainerActivity containerActivity = (DetailMailContainerActivity) b;
                containerActivity.getOnBackPressedDispatcher().onBackPressed();
            }
            case 1 -> {
                EventDetailActivity detailActivity = (EventDetailActivity) b;
                // Builds an edit intent on the event's content URI (the event id appended to the
                // Events URI), sent to EditEventActivity with the start and end times in
                // milliseconds.
                Intent putExtra = new Intent("android.intent.action.EDIT", ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, detailActivity.eventId)).setClass(detailActivity, EditEventActivity.class).putExtra("beginTime", detailActivity.startMillis).putExtra("endTime", detailActivity.endMillis);
                CalendarEventDetail calendarEventDetail = detailActivity.eventDetail;
                // allDay stays false when the event detail has not been loaded (null).
                if (calendarEventDetail != null && calendarEventDetail.allDay) {
                    z = true;
                }
                Intent putExtra2 = putExtra.putExtra("allDay", z);
                detailActivity.startActivity(putExtra2);
            }
            case 2 -> {
                InviteCardView inviteCard = (InviteCardView) b;
                inviteCard.sendReply("DECLINED");
            }
            case 3 -> {
                MainActivity mainActivity = (MainActivity) b;
                // Once two or more permission requests have been counted, the settings screen
                // opens instead of the system prompt.
                if (AppPrefs.getPermissionRequestCount() >= 2) {
                    mainActivity.openNotificationSettings();
                } else {
                    mainActivity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
                }
            }
            case 4 -> ((NewEventSheet) b).showDatePicker(false);
            case 5 -> {
                PushLinkInviteFragment fragment = (PushLinkInviteFragment) b;
                FragmentActivity activity = fragment.getActivity();
                // Only finishes when hosted by PushLinkActivity; a detached fragment (null
                // activity) or another host ignores the click.
                if (activity instanceof PushLinkActivity) {
                    ((PushLinkActivity) activity).finishWithResult(0, "skipped");
                }
            }
            default -> TTWebsiteActivity.b((TTWebsiteActivity) b, v);
        }
    }
}
