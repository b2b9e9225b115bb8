/*
 * Lets the user pick how to sign in: each of three buttons swaps the host activity's fragment
 * container to a different sign-in fragment, and the optional privacy link clears stored configs.
 * ButterKnife binds the views and click handlers in onCreateView and releases them in
 * onDestroyView, so the handlers fire only between those two calls.
 */
package com.obmevik.emailavn.ui.signin.selectaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import app.shared.core.util.ConfigUtils;

import com.obmevik.emailavn.ui.base.BaseFragment;
import com.obmevik.emailavn.ui.signin.BaseSignInActivity;
import com.obmevik.emailavn.ui.signin.signinwithpassword.SignInHotmailFragment;
import com.obmevik.emailavn.ui.signin.signinwithpassword.SignInOutlookFragment;
import com.obmevik.emailavn.ui.signin.signinwithpassword.signinothermail.SignInOtherMailFragment;
import com.emailonline.officemail.amoemail.R;

public class SelectAccountToSignInFragment extends BaseFragment {

    @BindView(R.id.tv_privacy)
    public TextView tvPrivacy;
    /**
     * Set in onCreateView and used by onDestroyView to release the bindings, so it stays null
     * until the view has been created.
     */
    Unbinder unbinder;


    /**
     * Works only when the host activity is a BaseSignInActivity; any other host makes the cast
     * throw ClassCastException.
     */
    private void replaceFragment(Fragment targetFragment) {
        ((BaseSignInActivity) getActivity()).replaceFragment(R.id.fl_fragment_container, targetFragment);
    }

    @OnClick({R.id.btn_other_mail, R.id.btn_outlook, R.id.btn_hotmail})
    public void onClick(View v) {
        // Each button id creates a new fragment instance on every tap, so returning here and
        // tapping again starts that sign-in screen fresh.
        switch (v.getId()) {
            case R.id.btn_other_mail:
                replaceFragment(new SignInOtherMailFragment());
                break;
            case R.id.btn_outlook:
                replaceFragment(new SignInOutlookFragment());
                break;
            case R.id.btn_hotmail:
                replaceFragment(new SignInHotmailFragment());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Marked optional so binding still succeeds for a layout without tv_privacy; a tap resets
     * configs through ConfigUtils using the host activity.
     */
    @OnClick(R.id.tv_privacy)
    @Optional
    public void onViewClicked() {
        ConfigUtils.clearConfigs(getActivity());
    }
}
