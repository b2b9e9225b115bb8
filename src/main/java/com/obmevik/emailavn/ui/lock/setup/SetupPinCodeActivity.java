/*
 * Hosts the PIN setup flow: it starts with CreatePinCodeFragment, shows ConfirmPinCodeFragment on
 * request, and finishSetup stores the PIN and closes. The PinCodeViewModel made here is the same
 * one the step fragments get from the activity scope. So a pinCode set in a step is the value
 * finishSetup reads back.
 */
package com.obmevik.emailavn.ui.lock.setup;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.common.app.utils.AvatarLoader;
import com.common.app.utils.ToastUtils;
import core.common.app.utils.SignInConfigStore;

import com.obmevik.emailavn.common.BaseApplication;
import com.obmevik.emailavn.ui.base.BaseActivity;
import com.emailonline.officemail.amoemail.R;

public class SetupPinCodeActivity extends BaseActivity {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;


    public PinCodeViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_pincode);
        ButterKnife.bind(this);
        setupToolbar();

        viewModel = new ViewModelProvider(this).get(PinCodeViewModel.class);

        // The container is replaced only once, in onCreate; the confirm step is later added on top
        // through showConfirmPinFragment.
        replaceFragment(R.id.fl_fragment_container, new CreatePinCodeFragment());
    }

    private void setupToolbar() {
        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle(R.string.title_create_your_pin_code);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
    }

    public void showConfirmPinFragment() {
        addFragment(R.id.fl_fragment_container, new ConfirmPinCodeFragment());
    }

    public void finishSetup() {
        AvatarLoader.hideKeyboard(this);
        BaseApplication.setIsNeededToShowUnlockScreen(this, false);
        // The PIN is saved before the lock is enabled, and RESULT_OK tells the caller setup
        // completed; leaving by back sets no result here.
        SignInConfigStore.setPassword(viewModel.pinCode);
        SignInConfigStore.setPasswordEnabled(true);
        ToastUtils.show(R.string.toast_setup_pass_success);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
