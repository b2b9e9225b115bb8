/*
 * Connects a CommingSoonDialogFragment to its layout: the constructor finds btn_close in the
 * source hierarchy and routes its clicks to onViewClicked, while unbind detaches that listener and
 * drops both references, so unbind belongs after construction and only once.
 */
package com.obmevik.emailavn.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.emailonline.officemail.amoemail.R;

public class CommingSoonDialogFragment_ViewBinding implements Unbinder {
    private CommingSoonDialogFragment target;

    private View view;

    public CommingSoonDialogFragment_ViewBinding(final CommingSoonDialogFragment target, View source) {
        this.target = target;

        // Throws if btn_close is absent, with the quoted text naming what needed the view.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CommingSoonDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view.setOnClickListener(null);
        view = null;
    }
}
