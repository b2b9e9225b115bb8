package com.obmevik.emailavn.ui.lock.setup;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmevik.emailavn.ui.base.BaseFragment;

public class RecoverMailFragment extends BaseFragment {

    @BindView
    EditText etEmail;

    @OnClick
    public void onClick(View clicked) {
        // Every click ends in a NullPointerException.
        throw null;
    }
}
