/*
 * Click listener that dispatches on kind to a target stored as Object. It opens the calendar home
 * menu, replies to an invite, shows a date picker, runs the push-link notification flow, or
 * cancels a dialog. The target must have the type its kind expects, or the cast in onClick throws
 * ClassCastException.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;

import com.quaridor.calendar.home.CalendarHomeActivity;
import com.quaridor.calendar.ics.InviteCardView;
import com.obmevik.emailavn.ui.push.PushLinkActivity;
import com.emailonline.officemail.amoemail.R;
import kotlin.jvm.internal.Intrinsics;


public final class ClickHandler3 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The constructor takes target first and kind second.
     */
    public ClickHandler3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CalendarHomeActivity calendarHomeActivity = (CalendarHomeActivity) this.target;
                int homeFlag = CalendarHomeActivity.stable;
                Intrinsics.checkNotNull(view);
                // Items carry ids 1 to 5 with display order 0 to 4, so the lunar reminder (id 5)
                // appears third. The listener sees ids, not positions.
                PopupMenu popupMenu = new PopupMenu(calendarHomeActivity, view);
                popupMenu.getMenu().add(0, 1, 0, R.string.cal_refresh);
                // The check states are read from current settings each time the menu opens.
                popupMenu.getMenu().add(0, 2, 1, R.string.cal_show_lunar).setCheckable(true).setChecked(LunarCalendarUtil.isLunarEnabled(calendarHomeActivity));
                popupMenu.getMenu().add(0, 5, 2, R.string.cal_lunar_reminder).setCheckable(true).setChecked(AccountUtils.isLunarReminderEnabled(calendarHomeActivity));
                popupMenu.getMenu().add(0, 3, 3, R.string.cal_import_ics);
                popupMenu.getMenu().add(0, 4, 4, R.string.preferences_title);
                popupMenu.setOnMenuItemClickListener(new CalendarMenuClickListener(calendarHomeActivity));
                popupMenu.show();
                return;
            case 1:
                InviteCardView inviteCardView = (InviteCardView) this.target;
                int cardFlag = InviteCardView.stable;
                // Sends the invite reply with the status string TENTATIVE.
                inviteCardView.sendReply("TENTATIVE");
                return;
            case 2:
                ((NewEventSheet) this.target).showDatePicker(true);
                return;
            case 3:
                FragmentActivity fragmentActivity = ((PushLinkInviteFragment) this.target).getActivity();
                // If the fragment is detached or hosted by another activity, the click does
                // nothing.
                PushLinkActivity host = fragmentActivity instanceof PushLinkActivity ? (PushLinkActivity) fragmentActivity : null;
                if (host == null) {
                    return;
                }
                PushLinkActivity pushLinkActivity = (PushLinkActivity) host;
                // A saved-state flag records whether the permission step has run, and a missing
                // value counts as false. Once the flag is set, later clicks register straight
                // away.
                Boolean bool = (Boolean) pushLinkActivity.getViewModel().handle.get("notification_asked");
                if (bool != null ? bool.booleanValue() : false) {
                    pushLinkActivity.getViewModel().register();
                    return;
                }
                pushLinkActivity.getViewModel().handle.set("notification_asked", Boolean.TRUE);
                boolean needsPermission = false;
                // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older
                // devices never need it.
                if (Build.VERSION.SDK_INT >= 33 && !CharUtils.hasPermission(pushLinkActivity, "android.permission.POST_NOTIFICATIONS")) {
                    needsPermission = true;
                }
                // The app registers without asking when the permission isn't needed or has already
                // been requested at least twice. Otherwise the launcher asks for it, and register
                // is not called on that path.
                if (!needsPermission || AppPrefs.getPermissionRequestCount() >= 2) {
                    pushLinkActivity.getViewModel().register();
                    return;
                } else {
                    pushLinkActivity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
                    return;
                }
            default:
                // Any kind other than 0 to 3 treats the target as this dialog type and cancels it.
                com.facebook.internal.d1 dialog = (com.facebook.internal.d1) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.cancel();
                return;
        }
    }
}
