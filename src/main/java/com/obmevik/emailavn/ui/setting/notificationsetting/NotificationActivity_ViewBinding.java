/*
 * Fills NotificationActivity's sixteen view fields from a source view and attaches click
 * dispatchers to five views, the same ids listed on onClick. A view that is both a field and a
 * click target is looked up once and used for both. The two disturb rows have no field, so their
 * only references are the view* fields here. unbind nulls every field, then detaches the five
 * listeners, and throws IllegalStateException if it has already run.
 */
package com.obmevik.emailavn.ui.setting.notificationsetting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import unnamed.ViewClickDispatcher;
import unnamed.ViewFinder;

public class NotificationActivity_ViewBinding implements Unbinder {
    public NotificationActivity target;

    /**
     * These click-target views are kept so unbind can remove their listeners after the activity's
     * fields are cleared; the two disturb rows exist nowhere else.
     */
    public View viewEnableNotification;
    public View viewTime;
    public View viewSound;
    public View viewDisturbFrom;
    public View viewDisturbTo;

    public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = ViewFinder.findRequiredViewAs(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.switchNotifyNewMail = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'switchNotifyNewMail'", R.id.switch_enable_notify), R.id.switch_enable_notify, "field 'switchNotifyNewMail'", SwitchCompat.class);
        // One view serves as both the button field and a click target; the description names both
        // roles.
        view = ViewFinder.findRequiredView(source, "field 'btn_enable_notification' and method 'onClick'", R.id.btn_enable_notification);
        target.btn_enable_notification = ViewFinder.castView(view, R.id.btn_enable_notification, "field 'btn_enable_notification'", Button.class);
        viewEnableNotification = view;
        // Each of the five click views gets its own ViewClickDispatcher built with the activity
        // and 5. The quoted description ties them to onClick, which tells them apart by id.
        view.setOnClickListener(new ViewClickDispatcher(target, 5));
        target.tvTime = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvTime'", R.id.tvTime), R.id.tvTime, "field 'tvTime'", TextView.class);
        view = ViewFinder.findRequiredView(source, "field 'lnl_Time' and method 'onClick'", R.id.lnl_Time);
        // lnl_Time and lnl_sound are plain Views, so they are assigned without a cast.
        target.lnl_Time = view;
        viewTime = view;
        view.setOnClickListener(new ViewClickDispatcher(target, 5));
        target.tvTimeTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvTimeTitle'", R.id.tvTimeTitle), R.id.tvTimeTitle, "field 'tvTimeTitle'", TextView.class);
        target.switch_enable_disturb = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'switch_enable_disturb'", R.id.switch_enable_disturb), R.id.switch_enable_disturb, "field 'switch_enable_disturb'", SwitchCompat.class);
        target.lnl_Time_disturb = ViewFinder.findRequiredView(source, "field 'lnl_Time_disturb'", R.id.lnl_Time_disturb);
        target.tvTimeToTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvTimeToTitle'", R.id.tvTimeToTitle), R.id.tvTimeToTitle, "field 'tvTimeToTitle'", TextView.class);
        target.tvTimeTo = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvTimeTo'", R.id.tvTimeTo), R.id.tvTimeTo, "field 'tvTimeTo'", TextView.class);
        target.tvTimeFromTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvTimeFromTitle'", R.id.tvTimeFromTitle), R.id.tvTimeFromTitle, "field 'tvTimeFromTitle'", TextView.class);
        target.tvTimeFrom = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvTimeFrom'", R.id.tvTimeFrom), R.id.tvTimeFrom, "field 'tvTimeFrom'", TextView.class);
        view = ViewFinder.findRequiredView(source, "field 'lnl_sound' and method 'onClick'", R.id.lnl_sound);
        target.lnl_sound = view;
        viewSound = view;
        view.setOnClickListener(new ViewClickDispatcher(target, 5));
        target.tvSoundTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvSoundTitle'", R.id.tvSoundTitle), R.id.tvSoundTitle, "field 'tvSoundTitle'", TextView.class);
        target.tvSound = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvSound'", R.id.tvSound), R.id.tvSound, "field 'tvSound'", TextView.class);
        target.switchEnableSound = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'switchEnableSound'", R.id.switch_enable_sound), R.id.switch_enable_sound, "field 'switchEnableSound'", SwitchCompat.class);
        // The from and to rows are click-only; no activity field receives them.
        view = ViewFinder.findRequiredView(source, "method 'onClick'", R.id.lnl_disturb_from);
        viewDisturbFrom = view;
        view.setOnClickListener(new ViewClickDispatcher(target, 5));
        view = ViewFinder.findRequiredView(source, "method 'onClick'", R.id.lnl_disturb_to);
        viewDisturbTo = view;
        view.setOnClickListener(new ViewClickDispatcher(target, 5));
    }

    @Override
    public final void unbind() {
        NotificationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail at the check above instead of touching
        // views again.
        this.target = null;

        target.mToolbar = null;
        target.switchNotifyNewMail = null;
        target.btn_enable_notification = null;
        target.tvTime = null;
        target.lnl_Time = null;
        target.tvTimeTitle = null;
        target.switch_enable_disturb = null;
        target.lnl_Time_disturb = null;
        target.tvTimeToTitle = null;
        target.tvTimeTo = null;
        target.tvTimeFromTitle = null;
        target.tvTimeFrom = null;
        target.lnl_sound = null;
        target.tvSoundTitle = null;
        target.tvSound = null;
        target.switchEnableSound = null;

        // Listeners are removed through the stored views, because the disturb rows are not
        // reachable from the activity and the other fields were just nulled.
        viewEnableNotification.setOnClickListener(null);
        viewEnableNotification = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewSound.setOnClickListener(null);
        viewSound = null;
        viewDisturbFrom.setOnClickListener(null);
        viewDisturbFrom = null;
        viewDisturbTo.setOnClickListener(null);
        viewDisturbTo = null;
    }
}
