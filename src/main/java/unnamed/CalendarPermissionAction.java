package unnamed;

import android.content.Context;

import com.quaridor.calendar.ics.InviteCardView;
import kotlin.jvm.functions.Function0;

/**
 * After the calendar permission request of an invite card: runs the card's action when the
 * permission was given, else only refreshes the card (DeferredRunnable's kind 6, moved out).
 */
public final class CalendarPermissionAction implements Runnable {
    public final Object first;
    public final Object second;

    public CalendarPermissionAction(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        InviteCardView inviteCardView = (InviteCardView) this.first;
        final Function0 action = (Function0) this.second;
        int i = InviteCardView.NONE;
        final Context context = inviteCardView.getContext();
        if (com.obmevik.emailavn.ui.calendar.CalendarAccess.hasCalendarPermission(context, true)) {
            action.invoke();
            return;
        } else {
            inviteCardView.refreshConflicts();
            return;
        }
    }
}
