/*
 * Shows the recover-mail layout with one email field; its binding class sends clicks on OK and on
 * the root view to onClick.
 */
package com.obmevik.emailavn.ui.lock.setup;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmevik.emailavn.ui.base.BaseFragment;
import com.emailonline.officemail.amoemail.R;

public class RecoverMailFragment extends BaseFragment {

    @BindView(R.id.et_email)
    EditText etEmail;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recover_mail;
    }

    @OnClick
    public void onClick(View clicked) {
        // Every click ends in a NullPointerException.
        throw null;
    }
}
