package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.signin.fragment.SignInIcloudMailFragment;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;

/**
 * The iCloud screen's sign-in button (once merged into ActionClickListener as its kind 8): the
 * typed address and app password go into the view model, which checks them and signs in (type 6).
 */
public final class IcloudSignInListener implements View.OnClickListener {
    public final SignInIcloudMailFragment fragment;

    public IcloudSignInListener(SignInIcloudMailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SignInIcloudMailFragment signInIcloudMailFragment = this.fragment;
        Object viewModelLazy = signInIcloudMailFragment.viewModel;
        LoginViewModel loginViewModel = (LoginViewModel) ((kotlin.Lazy) viewModelLazy).getValue();
        SignInIcloudMailBinding binding = signInIcloudMailFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String email = String.valueOf(((TextInputEditText) binding.edtEmail).getText());
        loginViewModel.emailLiveData.setValue(email);
        LoginViewModel passwordViewModel = (LoginViewModel) ((kotlin.Lazy) viewModelLazy).getValue();
        SignInIcloudMailBinding passwordBinding = signInIcloudMailFragment.binding;
        if (passwordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String password = String.valueOf(((TextInputEditText) passwordBinding.edtPassword).getText());
        passwordViewModel.passwordLiveData.setValue(password);
        ((LoginViewModel) ((kotlin.Lazy) viewModelLazy).getValue()).validateInput(6);
        return;
    }
}
