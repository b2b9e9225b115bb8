package unnamed;

import android.content.Context;
import android.util.Patterns;

import com.obmevik.emailavn.data.entity.Account;
import com.emailonline.officemail.amoemail.R;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ViewModel for handling login logic and state management.
 */
public final class LoginViewModel extends ur5 {

    public final Context context;

    // Rx disposables
    public final li0 disposables = new li0();

    // Observables (equivalent to LiveData)
    public final nt4 loginStatus = new nt4();
    public final nt4 validationResult = new nt4();
    public final nt4 syncStatus = new nt4();
    public final nt4 passwordLiveData = new nt4();
    public final nt4 emailLiveData = new nt4();
    public final nt4 accountCheckState = new nt4();
    public final nt4 progressState = new nt4();
    public final nt4 retryState = new nt4();
    public final nt4 resultState = new nt4();
    public final nt4 serverState = new nt4();
    public final nt4 tokenState = new nt4();
    public final nt4 sessionState = new nt4();
    public final nt4 imapState = new nt4();
    public final nt4 smtpState = new nt4();
    public final nt4 authStatus = new nt4();
    public final nt4 errorMessage = new nt4();
    public final nt4 accountLiveData = new nt4();

    public LoginViewModel(Context context) {
        this.context = context;
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        atomicBoolean.set(true);
    }

    /**
     * Trigger login process in a background coroutine.
     */
    public void startLogin(int providerId, Account account) {
        dd0 scope = vf2.j(this);

        dt7.g(scope, qz0.b, null,
                new LoginCoroutine(account, this, providerId, null),
                2);
    }

    /**
     * Checks the given account in the background, reporting progress through loginStatus.
     */
    public void checkAccount(Account account) {
        fh2.i(
                account,
                "account"
        );

        // The progress state is posted before the work starts, so the UI shows progress first.
        MailSource emitter = new MailSource(
                1,
                LoginStep.SHOW_PROCESS,
                null,
                28
        );
        loginStatus.i(emitter);

        MailClient mailClient = ImapSession.getInstance();

        // Subscription and observation both use wi4.b.
        kl3 operation = mailClient
                .cancelAllProcessedObservable()
                .a(
                        new MailOperationHandler(
                                mailClient,
                                account
                        )
                )
                .h(wi4.b)
                .d(wi4.b);
        up2 observer = new up2(
                new DispatchAdapter(
                        new MultiActionCallback(this, 1),
                        7
                ),
                new CallbackAdapter5(
                        new ViewModelAction(this, 2)
                )
        );
        operation.f(observer);
        // Kept in disposables so the subscription can be disposed with the view model.
        disposables.b(observer);
    }

    /**
     * Validates email and password input locally —
     * allows blank password only for Outlook/Hotmail emails.
     */
    public void validateInput(int accountType) {
        // Step 1: Read email; account type 6 is iCloud, where the domain may be left out
        String email = (String) this.emailLiveData.d();
        if (accountType == 6) {
            if (email != null && !l05.N(email, "@icloud.com", false)) {
                email = email + "@icloud.com";
            }
        }
        // Step 2: Read password
        String password = (String) this.passwordLiveData.d();
        // Step 3: Validate email
        String emailError = null;
        if (accountType == 6) {
            if (email == null || email.length() == 0) {
                emailError = context.getString(R.string.str_enter_your_email_hint);
            } else {
                Matcher matcher = Pattern.compile("^[\\w.]+@icloud\\.com$", Pattern.CASE_INSENSITIVE).matcher(email);
                if (!matcher.matches()) {
                    emailError = context.getString(R.string.str_email_incorrect);
                }
            }
        } else {
            if (email == null || email.length() == 0) {
                emailError = context.getString(R.string.str_enter_your_email_hint);
            } else if (!Patterns.EMAIL_ADDRESS.matcher(l05.q0(email).toString()).matches()) {
                emailError = context.getString(R.string.str_email_incorrect);
            }
        }

        // Step 4: Validate password
        String passwordError = null;
        if (accountType == 6) {
            if (password == null || password.length() == 0) {
                passwordError = context.getString(R.string.str_enter_your_password_hint);
            } else {
                // Requires four groups of four characters each, joined by hyphens (19 characters
                // in all), e.g. "abcd-efgh-ijkl-mnop".
                Matcher matcher = Pattern.compile("^.{4}-.{4}-.{4}-.{4}$").matcher(password);
                if (!matcher.matches()) {
                    passwordError = context.getString(R.string.str_enter_valid_password);
                }
            }
        } else {
            // Outlook and Hotmail addresses may have an empty password; the domain match ignores
            // case.
            boolean isMicrosoftEmail = email != null && email.length() != 0
                    && (l05.j0(email, "@", email).equalsIgnoreCase("outlook.com")
                    || l05.j0(email, "@", email).equalsIgnoreCase("hotmail.com"));

            if (!isMicrosoftEmail) {
                if (password == null || password.length() == 0) {
                    passwordError = context.getString(R.string.str_enter_your_password_hint);
                }
            }
        }
        boolean isValid = emailError == null && passwordError == null;
        // Update observable
        this.validationResult.i(
                new ValidationState(emailError, passwordError, isValid)
        );

        // Step 5: If validation passed, create account & start login
        if (isValid) {
            // For type 6 the stored email is the one with the appended domain.
            Account account = new Account();
            account.setAccountEmail(email);
            account.setPassword(password);
            account.setAccountType(accountType);

            // Fill in the IMAP/SMTP user names when the account needs them
            if (EmailAddressUtilsKt.isInternalAccount(account)) {
                account.setImapUserName(EmailAddressUtilsKt.getUsernamePart(account));
                account.setSmtpUserName(EmailAddressUtilsKt.getUsernamePart(account));
            }

            // START_LOGIN is posted before the login call starts.
            this.loginStatus.i(
                    new MailSource(
                            accountType,
                            LoginStep.START_LOGIN,
                            null,
                            28
                    )
            );

            kl3 login = ImapSession.getInstance()
                    .login(account)
                    .d(wi4.b);
            up2 observer = new up2(
                    new MultiCallbackAdapter2(
                            new LoginSuccessAction(this, accountType),
                            9
                    ),
                    new CallbackDispatcher(
                            new LoginFailureAction(this, accountType),
                            7
                    )
            );
            login.f(observer);
            // Tracked like the account check, so it can be disposed with the view model.
            disposables.b(observer);
        }
    }
}
