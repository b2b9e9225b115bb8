package unnamed;

import com.obmevik.emailavn.data.entity.Account;

import io.reactivex.functions.Consumer;

/**
 * A successful log-in of the given account type: the signed-in account is saved as current
 * (LoginViewModel.startLogin).
 */
public final class LoginSuccessAction implements Consumer {
    public final LoginViewModel viewModel;
    public final int accountType;

    public LoginSuccessAction(LoginViewModel viewModel, int accountType) {
        this.viewModel = viewModel;
        this.accountType = accountType;
    }

    @Override
    public void accept(Object account) {
        viewModel.startLogin(accountType, (Account) account);
    }
}
