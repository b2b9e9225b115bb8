package unnamed;

import com.obmevik.emailavn.ui.signin.state.Status;
import com.emailonline.officemail.amoemail.R;

import io.reactivex.functions.Consumer;

/**
 * A failed log-in of the given account type: FAILED is posted with the error's message, or the
 * common error text when it has none.
 */
public final class LoginFailureAction implements Consumer {
    public final LoginViewModel viewModel;
    public final int accountType;

    public LoginFailureAction(LoginViewModel viewModel, int accountType) {
        this.viewModel = viewModel;
        this.accountType = accountType;
    }

    @Override
    public void accept(Object error) {
        String message = ((Throwable) error).getMessage();
        if (message == null) {
            message = viewModel.context.getString(R.string.str_error_common);
        }
        viewModel.loginStatus.postValue(new LoginEvent(accountType, Status.FAILED, message, 28));
    }
}
