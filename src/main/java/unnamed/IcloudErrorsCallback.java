package unnamed;

import com.obmevik.emailavn.ui.signin.fragment.SignInIcloudMailFragment;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the result of checking the iCloud screen's fields (once merged into ActionHandler as its
 * kind 7); a null message clears the field's error.
 */
public final class IcloudErrorsCallback implements Function1 {
    public final SignInIcloudMailFragment fragment;

    public IcloudErrorsCallback(SignInIcloudMailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object arg1) {
        SignInIcloudMailFragment fragment = this.fragment;
        ValidationState errors = (ValidationState)arg1;
        SignInIcloudMailBinding binding = fragment.binding;
        if (binding == null) {
           Intrinsics.throwUninitializedPropertyAccessException("binding");
           throw null;
        }

        ((TextInputLayout)binding.inputPassword).setError(errors.passwordError);
        // The binding field is read and null-checked again before the second input layout is
        // used.
        SignInIcloudMailBinding currentBinding = fragment.binding;
        if (currentBinding == null) {
           Intrinsics.throwUninitializedPropertyAccessException("binding");
           throw null;
        }

        ((TextInputLayout)currentBinding.inputEmail).setError(errors.emailError);
        return kotlin.Unit.INSTANCE;
    }
}
