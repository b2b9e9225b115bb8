package com.obmevik.emailavn.ui.lock.setup;

import androidx.lifecycle.ViewModel;

/** The PIN typed on the create step, shared with the confirm step of SetupPinCodeActivity. */
public class PinCodeViewModel extends ViewModel {
    public String pinCode;
}
