package com.obmevik.emailavn.ui.lock.setup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.app.utils.ToastUtils;
import com.emailonline.officemail.amoemail.R;

/** Second step of the PIN setup: the PIN typed again must match the first one, then the setup ends. */
public class ConfirmPinCodeFragment extends BaseSetupPinCodeFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(R.string.title_confirm_your_pin_code);
        tvOk.setEnabled(false);
    }

    @Override
    public void onPasswordTextChanged(CharSequence charSequence) {
        tvOk.setEnabled(charSequence.length() > 0);
    }

    @Override
    public void onSubmit() {
        if (TextUtils.equals(edtPassword.getText().toString(), viewModel.pinCode)) {
            ((SetupPinCodeActivity) getActivity()).finishSetup();
        } else {
            ToastUtils.show(R.string.please_try_again);
        }
    }
}
