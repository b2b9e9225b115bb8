/*
 * Shows the forgot-password layout; its binding class sends clicks on the root view, send-me and
 * reset to onClick.
 */
package com.obmevik.emailavn.ui.lock.unlock;

import android.view.View;

import butterknife.OnClick;

import com.obmevik.emailavn.ui.base.BaseFragment;
import com.emailonline.officemail.amoemail.R;

public class ForgotPasswordFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgot_password;
    }

    @OnClick
    public void onClick(View clicked) {
        // Every click ends in a NullPointerException.
        throw null;
    }
}
