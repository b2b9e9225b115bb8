package unnamed;

import com.obmevik.emailavn.ui.signin.fragment.SignInWithPasswordFragment;
import kotlin.jvm.functions.Function1;

/**
 * Shows the result of checking the typed address and password on the sign-in form; a null
 * message clears the field's error.
 */
public final class LoginObserver implements Function1 {
    public final SignInWithPasswordFragment fragment;
    public final int kind;

    public LoginObserver(SignInWithPasswordFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ValidationState state = (ValidationState) value;
        fragment.binding.inputEmail.setError(state.emailError);
        fragment.binding.inputPassword.setError(state.passwordError);
        return kotlin.Unit.INSTANCE;
    }
}
