/*
 * Shows a dialog that closes itself when the view with id btn_close is clicked.
 */
package com.obmevik.emailavn.ui.dialog;

import butterknife.OnClick;

import com.obmevik.emailavn.ui.base.BaseDialogFragment;
import com.emailonline.officemail.amoemail.R;

public class CommingSoonDialogFragment extends BaseDialogFragment {

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        dismissDialog();
    }
}
