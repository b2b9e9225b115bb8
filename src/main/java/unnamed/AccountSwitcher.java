package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.obmevik.emailavn.ui.main.customview.manageaccount.ManageAccountOnNavigationView;
import com.obmevik.emailavn.ui.signin.SignInActivity;
import com.obmevik.emailavn.utils.Utils;

/**
 * The main screen's answer to a log-out (it observes MailSearchViewModel.signOutState): on the
 * account to go on with, the main screen starts afresh; with no account left, sign-in opens; when
 * another account went, the drawer's list is read again. switchTo also serves the drawer's account
 * list.
 */
public final class AccountSwitcher implements Observer<Object> {
    public final MainActivity activity;

    public AccountSwitcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        OperationStatus status = (OperationStatus) value;
        if (status.state != OperationState.SUCCESS) {
            return;
        }
        if (status.data != null) {
            switchTo(activity, (Account) status.data);
        } else if (TextUtils.isEmpty(AccountRepository.getCurrentEmail())) {
            activity.startActivity(new Intent(activity, SignInActivity.class).setAction("sign_in")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            ManageAccountOnNavigationView list = activity.getNavigationView().manageAccountOnNavigationView;
            if (list.getVisibility() == View.VISIBLE) {
                list.loadAccounts();
            }
        }
    }

    /**
     * Makes the account the current one and opens the main screen afresh on its inbox. The session
     * of the account left is closed, so no fetch reads its mail for the new one.
     */
    public static void switchTo(Activity activity, Account account) {
        MailClient.closeStore(ImapSession.getInstance().store);
        Utils.saveCurrentAccountEmail(account.getAccountEmail());
        Utils.saveCurrentAccount(account);
        activity.startActivity(new Intent(activity, MainActivity.class).setAction("action_main")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
