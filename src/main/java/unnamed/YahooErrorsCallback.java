package unnamed;

import com.obmevik.emailavn.ui.signin.fragment.LoginYahooFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the result of checking the Yahoo screen's fields (once merged into LambdaFunction as its
 * kind 0); a null message clears the field's error.
 */
public final class YahooErrorsCallback implements Function1 {
    public final LoginYahooFragment fragment;

    public YahooErrorsCallback(LoginYahooFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        LoginYahooFragment loginYahooFragment = this.fragment;
        ValidationState errors = (ValidationState) p1;
        LoginYahooBinding loginYahooBinding = loginYahooFragment.binding;
        // Both error fields are set only while binding is non-null. Otherwise the call
        // throws.
        if (loginYahooBinding != null) {
            loginYahooBinding.inputEmail.setError(errors.emailError);
            LoginYahooBinding loginYahooBinding2 = loginYahooFragment.binding;
            if (loginYahooBinding2 != null) {
                loginYahooBinding2.inputPassword.setError(errors.passwordError);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
