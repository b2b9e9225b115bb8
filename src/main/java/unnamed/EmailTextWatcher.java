package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.obmevik.emailavn.ui.signin.fragment.SignInWithPasswordFragment;

/**
 * Clears the address field's error while the user edits it.
 */
public final class EmailTextWatcher implements TextWatcher {
    public final SignInWithPasswordFragment fragment;

    public EmailTextWatcher(SignInWithPasswordFragment fragment) {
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
        fragment.binding.inputEmail.setError(null);
    }
}
