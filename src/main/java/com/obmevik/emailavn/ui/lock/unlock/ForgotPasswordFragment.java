package com.obmevik.emailavn.ui.lock.unlock;

import android.view.View;

import butterknife.OnClick;

import com.obmevik.emailavn.ui.base.BaseFragment;

public class ForgotPasswordFragment extends BaseFragment {

    @OnClick
    public void onClick(View clicked) {
        // Every click ends in a NullPointerException.
        throw null;
    }
}
