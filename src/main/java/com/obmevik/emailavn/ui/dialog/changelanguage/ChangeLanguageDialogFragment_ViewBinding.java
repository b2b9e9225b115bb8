/*
 * Connects ChangeLanguageDialogFragment's four view fields to views in the inflated layout and
 * routes taps on the cancel and OK views to the fragment. unbind undoes all of this.
 */
package com.obmevik.emailavn.ui.dialog.changelanguage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import unnamed.ButtonClickListener;
import unnamed.ViewFinder;

public class ChangeLanguageDialogFragment_ViewBinding implements Unbinder {
    public ChangeLanguageDialogFragment target;

    public View cancelView;
    public View okView;

    public ChangeLanguageDialogFragment_ViewBinding(ChangeLanguageDialogFragment target, View source) {
        this.target = target;

        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rcvChangeLanguage = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'rcvChangeLanguage'", R.id.rcv_change_language), R.id.rcv_change_language, "field 'rcvChangeLanguage'", RecyclerView.class);
        View view = ViewFinder.findRequiredView(source, "field 'tvCancel' and method 'onViewClicked'", R.id.tv_cancel);
        target.tvCancel = ViewFinder.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        // The cancel and OK views are kept so that unbind can remove their click listeners later.
        cancelView = view;
        // Both views get the same kind of listener, built from the target and the same number. The
        // fragment's handler tells them apart by view id.
        view.setOnClickListener(new ButtonClickListener(target, 6));
        view = ViewFinder.findRequiredView(source, "field 'tvOk' and method 'onViewClicked'", R.id.tv_ok);
        target.tvOk = ViewFinder.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        okView = view;
        view.setOnClickListener(new ButtonClickListener(target, 6));
    }

    @Override
    public void unbind() {
        ChangeLanguageDialogFragment target = this.target;
        // target is cleared before anything else, so a second call throws and unbind runs at most
        // once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.rcvChangeLanguage = null;
        target.tvCancel = null;
        target.tvOk = null;

        // Clearing the listeners also drops their references to the fragment, along with the view
        // references.
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
