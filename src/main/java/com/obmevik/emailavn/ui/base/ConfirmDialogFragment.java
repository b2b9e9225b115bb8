/*
 * Shows a dialog whose title comes from the "BUNDLE_KEY_TITLE" argument, with a visible checkbox,
 * and runs an optional confirm listener when OK is tapped. onCreate reads the title, then
 * onCreateView binds the views through ButterKnife and copies the title in, and onDestroyView
 * releases those bindings.
 */
package com.obmevik.emailavn.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import com.obmevik.emailavn.ui.base.BaseDialogFragment;
import unnamed.TaskListener;

public class ConfirmDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_title_confirm)
    TextView tvTitleConfirm;
    @BindView(R.id.cb_confirm)
    public CheckBox cbConfirm;
    public Unbinder unbinder;
    public TaskListener confirmListener;
    /**
     * Empty by default, so the title view still gets text when the fragment has no arguments.
     */
    public String title = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            title = getArguments().getString("BUNDLE_KEY_TITLE");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Touching outside the dialog closes it without running either click method, so
        // confirmListener is not called.
        getDialog().setCanceledOnTouchOutside(true);
        View view = layoutInflater.inflate(R.layout.dialog_confirm, viewGroup, false);
        // ButterKnife builds ConfirmDialogFragment_ViewBinding, which fills the annotated fields
        // and wires the OK and cancel clicks; those fields are null until this line runs.
        unbinder = ButterKnife.bind(this, view);
        tvTitleConfirm.setText(title);
        showConfirmCheckBox();
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners; a second unbind without a new onCreateView
        // throws.
        unbinder.unbind();
    }

    public void showConfirmCheckBox() {
        cbConfirm.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void onTvCancelClicked() {
        dismissDialog();
    }

    @OnClick
    public void onTvOkClicked() {
        // The dialog is dismissed before the listener runs, and a null listener makes OK behave
        // like cancel.
        dismissDialog();
        if (confirmListener != null) {
            confirmListener.execute();
        }
    }
}
