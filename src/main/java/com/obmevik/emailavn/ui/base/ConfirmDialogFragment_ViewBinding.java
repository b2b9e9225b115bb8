/*
 * Connects ConfirmDialogFragment to its inflated layout. The constructor looks up the title text
 * and checkbox by id, stores them in the fragment's fields, and attaches click listeners to the
 * tv_ok and tv_cancel views, whose labels name onTvOkClicked and onTvCancelClicked. unbind
 * reverses this and works once per binding, since it clears target and throws if target is already
 * null.
 */
package com.obmevik.emailavn.ui.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import unnamed.ButtonClickListener;
import unnamed.CancelClickListener;
import unnamed.ViewFinder;

public class ConfirmDialogFragment_ViewBinding implements Unbinder {
    public ConfirmDialogFragment target;
    public View tvOkView;
    public View tvCancelView;


    public ConfirmDialogFragment_ViewBinding(ConfirmDialogFragment confirmDialogFragment, View view) {
        this.target = confirmDialogFragment;
        // Each lookup takes the view id and a label naming the field or method it serves.
        confirmDialogFragment.tvTitleConfirm = (TextView) ViewFinder.findRequiredViewAsType(view, R.id.tv_title_confirm, "field 'tvTitleConfirm'", TextView.class);
        confirmDialogFragment.cbConfirm = (CheckBox) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'cbConfirm'", R.id.cb_confirm), R.id.cb_confirm, "field 'cbConfirm'", CheckBox.class);

        tvOkView = ViewFinder.findRequiredView(view, "method 'onTvOkClicked'", R.id.tv_ok);
        tvOkView.setOnClickListener(new ButtonClickListener(confirmDialogFragment, 0));

        tvCancelView = ViewFinder.findRequiredView(view, "method 'onTvCancelClicked'", R.id.tv_cancel);
        tvCancelView.setOnClickListener(new CancelClickListener(confirmDialogFragment, 0));
    }

    @Override
    public final void unbind() {
        ConfirmDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, so any later unbind call hits the exception above.
        this.target = null;
        target.tvTitleConfirm = null;
        target.cbConfirm = null;

        // Detaching the listeners stops both views from holding listener objects that were built
        // with the fragment.
        tvOkView.setOnClickListener(null);
        tvOkView = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }

}
