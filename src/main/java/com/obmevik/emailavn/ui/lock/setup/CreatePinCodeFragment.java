package com.obmevik.emailavn.ui.lock.setup;

import android.os.Bundle;
import android.view.View;

import com.emailonline.officemail.amoemail.R;

/** First step of the PIN setup: the PIN is typed, kept in the view model, and the confirm step follows. */
public class CreatePinCodeFragment extends BaseSetupPinCodeFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(R.string.title_create_your_pin_code);
        tvOk.setEnabled(false);
    }

    @Override
    public void onPasswordTextChanged(CharSequence charSequence) {
        tvOk.setEnabled(charSequence.length() > 0);
    }

    @Override
    public void onSubmit() {
        String pinCode = edtPassword.getText().toString();
        if (pinCode.isEmpty()) {
            return;
        }
        viewModel.pinCode = pinCode;
        ((SetupPinCodeActivity) getActivity()).showConfirmPinFragment();
    }
}
