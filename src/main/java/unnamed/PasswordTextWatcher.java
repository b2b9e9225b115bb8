package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.obmevik.emailavn.ui.signin.fragment.SignInWithPasswordFragment;

/**
 * Clears the password field's error while the user edits it.
 */
public final class PasswordTextWatcher implements TextWatcher {
    public final SignInWithPasswordFragment fragment;

    public PasswordTextWatcher(SignInWithPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.binding.inputPassword.setError(null);
    }
}
