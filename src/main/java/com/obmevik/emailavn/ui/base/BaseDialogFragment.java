package com.obmevik.emailavn.ui.base;

import androidx.fragment.app.DialogFragment;

/** A dialog fragment that its own buttons close. */
public abstract class BaseDialogFragment extends DialogFragment {

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
