/*
 * Binds SettingActivity's toolbar, notification item and layoutTodo fields from a source view. It
 * also attaches click listeners to six views: five setting rows and a grant button. None of those
 * six views is stored on the activity, so their references live only in this binding's view*
 * fields. unbind nulls the three fields, detaches the six listeners, and throws
 * IllegalStateException if it has already run.
 */
package com.obmevik.emailavn.ui.setting;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.obmevik.emailavn.ui.setting.customview.ItemSetting;
import com.emailonline.officemail.amoemail.R;

import unnamed.ButtonClickListener;
import unnamed.ViewFinder;

public final class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity target;

    public View viewFeedback;
    public View viewShare;
    public View viewRate;
    public View viewChangeLanguage;
    public View viewChangeSignature;
    public View viewGrant;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.toolBar = ViewFinder.findRequiredViewAs(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.itemNotifyNewMail = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'itemNotifyNewMail'", R.id.item_notify_new_mail), R.id.item_notify_new_mail, "field 'itemNotifyNewMail'", ItemSetting.class);
        // layoutTodo is kept as a plain View, so no cast is applied.
        target.layoutTodo = ViewFinder.findRequiredView(source, "field 'layoutTodo'", R.id.layout_todo);
        // Click-only views have no field on the activity; the description string names only the
        // method, onViewClicked.
        view = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.item_feedback);
        viewFeedback = view;
        // Each clickable view gets its own ButtonClickListener built with the activity and 4,
        // unlike the 2 used for the signature screen's accept view.
        view.setOnClickListener(new ButtonClickListener(target, 4));
        view = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.item_share);
        viewShare = view;
        view.setOnClickListener(new ButtonClickListener(target, 4));
        view = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.item_rate);
        viewRate = view;
        view.setOnClickListener(new ButtonClickListener(target, 4));
        view = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.item_change_language);
        viewChangeLanguage = view;
        view.setOnClickListener(new ButtonClickListener(target, 4));
        view = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.item_change_signature);
        viewChangeSignature = view;
        view.setOnClickListener(new ButtonClickListener(target, 4));
        view = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.btn_grant);
        viewGrant = view;
        view.setOnClickListener(new ButtonClickListener(target, 4));
    }

    @Override
    public final void unbind() {
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail at the check above.
        this.target = null;

        target.toolBar = null;
        target.itemNotifyNewMail = null;
        target.layoutTodo = null;

        // Listeners are removed through the stored views, because the activity holds no reference
        // to them.
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewRate.setOnClickListener(null);
        viewRate = null;
        viewChangeLanguage.setOnClickListener(null);
        viewChangeLanguage = null;
        viewChangeSignature.setOnClickListener(null);
        viewChangeSignature = null;
        viewGrant.setOnClickListener(null);
        viewGrant = null;
    }
}
