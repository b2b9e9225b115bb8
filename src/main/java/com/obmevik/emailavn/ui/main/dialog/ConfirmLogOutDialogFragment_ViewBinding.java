/*
 * Hooks the cancel and OK buttons of the logout dialog to click listeners; no fields are bound.
 * unbind detaches both listeners and may run once, after which target is null and a second call
 * throws IllegalStateException.
 */
package com.obmevik.emailavn.ui.main.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import unnamed.ViewClickDispatcher;
import unnamed.ViewFinder;

public class ConfirmLogOutDialogFragment_ViewBinding implements Unbinder {
    public ConfirmLogOutDialogFragment target;
    public View cancelView;
    public View okView;

    public ConfirmLogOutDialogFragment_ViewBinding(ConfirmLogOutDialogFragment target, View view) {
        this.target = target;
        View cancelBtn = ViewFinder.findRequiredView(view, "method 'onViewClicked'", R.id.btn_cancel);
        cancelView = cancelBtn;
        cancelBtn.setOnClickListener(new ViewClickDispatcher(target, 1));
        View okBtn = ViewFinder.findRequiredView(view, "method 'onViewClicked'", R.id.btn_ok);
        okView = okBtn;
        // Both buttons get listeners with the same target and argument; onViewClicked tells them
        // apart by view id.
        okBtn.setOnClickListener(new ViewClickDispatcher(target, 1));
    }

    @Override
    public final void unbind() {
        if (this.target != null) {
            this.target = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.okView.setOnClickListener(null);
            this.okView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
