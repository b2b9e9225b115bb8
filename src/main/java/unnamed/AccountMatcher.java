package unnamed;

import com.obmevik.emailavn.data.entity.Account;
import kotlin.jvm.functions.Function1;

/** Kind 2: whether an account has the same address as the given one (the log-out dialog drops it from the others). */
public final class AccountMatcher implements Function1 {
    public final Account account;
    public final int kind;

    public AccountMatcher(Account account, int kind) {
        this.account = account;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object other) {
        return android.text.TextUtils.equals(((Account) other).getAccountEmail(), account.getAccountEmail());
    }
}
