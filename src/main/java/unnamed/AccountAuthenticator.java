package unnamed;

import com.obmevik.emailavn.data.entity.Account;

import jakarta.mail.Authenticator;
import jakarta.mail.PasswordAuthentication;

public final class AccountAuthenticator extends Authenticator {
    public final Account account;

    public AccountAuthenticator(Account account) {
        this.account = account;
    }

    @Override // jakarta.mail.Authenticator
    public final PasswordAuthentication getPasswordAuthentication() {
        Account account = this.account;
        return new PasswordAuthentication(account.getAccountEmail(), account.getToken());
    }
}
