/*
 * Supplies Jakarta Mail with sign-in credentials for one stored account: each time the mail
 * session asks, it pairs the account's email address with its token when one is set, and otherwise
 * with its password.
 */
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
        // OAuth accounts sign in with their token, password accounts with their password.
        String secret = account.getToken() != null ? account.getToken() : account.getPassword();
        return new PasswordAuthentication(account.getAccountEmail(), secret);
    }
}
