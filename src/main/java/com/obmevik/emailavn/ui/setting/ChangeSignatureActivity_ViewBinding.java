/*
 * Connects ChangeSignatureActivity's view fields to views found in a source view, hooks the accept
 * view's click, and undoes all of it in unbind. The constructor assigns each field from its layout
 * id and keeps the accept view in viewAccept, so unbind can detach the listener later. unbind runs
 * once; a second call throws IllegalStateException.
 */
package com.obmevik.emailavn.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import unnamed.ButtonClickListener;
import unnamed.ViewFinder;

public class ChangeSignatureActivity_ViewBinding implements Unbinder {
    public ChangeSignatureActivity target;

    public View viewAccept;

    public ChangeSignatureActivity_ViewBinding(final ChangeSignatureActivity target, View source) {
        this.target = target;

        View view;
        target.tvEmail = ViewFinder.findRequiredViewAs(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.edtEditSignature = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'edtEditSignature'", R.id.edt_edit_signature), R.id.edt_edit_signature, "field 'edtEditSignature'", EditText.class);
        view = ViewFinder.findRequiredView(source, "field 'tvAccept' and method 'onViewClicked'", R.id.tv_accept);
        target.tvAccept = ViewFinder.castView(view, R.id.tv_accept, "field 'tvAccept'", TextView.class);
        // Kept here because unbind nulls target.tvAccept but still needs this view to remove its
        // listener.
        viewAccept = view;
        // The click goes to a ButtonClickListener built with the activity and 2; the quoted
        // description names onViewClicked as the method tied to this view.
        view.setOnClickListener(new ButtonClickListener(target, 2));
        target.toolBar = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'toolBar'", R.id.tool_bar), R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    }

    @Override
    public final void unbind() {
        ChangeSignatureActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeat call fails at the check above instead
        // of touching views again.
        this.target = null;

        target.tvEmail = null;
        target.edtEditSignature = null;
        target.tvAccept = null;
        target.toolBar = null;

        viewAccept.setOnClickListener(null);
        viewAccept = null;
    }
}
