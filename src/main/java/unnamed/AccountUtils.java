package unnamed;

import android.text.TextUtils;

import com.obmevik.emailavn.data.entity.Account;

/** Checks on an account. */
public final class AccountUtils {
    private AccountUtils() {
    }

    public static boolean isNullOrEmpty(Account account) {
        return account == null || TextUtils.isEmpty(account.getAccountEmail());
    }

    /** Microsoft's servers (account types 1 and 2) put mail sent over SMTP in Sent themselves. */
    public static boolean isSentSavedByServer(Account account) {
        return account != null && (account.getAccountType() == 1 || account.getAccountType() == 2);
    }
}
