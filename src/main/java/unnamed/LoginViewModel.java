/*
 * Holds the sign-in screen's state and runs login work off the main thread. validateInput reads
 * email and password from their holders, applies per-account-type rules and publishes a
 * ValidationState. On success it builds an Account and logs in through ImapSession, while
 * checkAccount runs a check of an existing account through the same session. Both Rx chains report
 * through LoginSuccessAction and LoginFailureAction and are added to disposables, which onCleared
 * disposes. startLogin instead launches a LoginCoroutine in viewModelScope.
 */
package unnamed;

import android.content.Context;
import android.util.Patterns;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.ui.signin.state.Status;
import com.emailonline.officemail.amoemail.R;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * ViewModel for handling login logic and state management.
 */
public final class LoginViewModel extends ViewModel {

    /**
     * Used here only to resolve the error strings placed in ValidationState.
     */
    public final Context context;

    // Rx disposables
    public final CompositeDisposable disposables = new CompositeDisposable();

    // Observables (equivalent to LiveData)
    public final nt4 loginStatus = new nt4();
    public final nt4 validationResult = new nt4();
    public final nt4 syncStatus = new nt4();
    /**
     * validateInput reads its input from passwordLiveData and emailLiveData; the IMAP and SMTP
     * holders below are not read in this class.
     */
    public final nt4 passwordLiveData = new nt4();
    public final nt4 emailLiveData = new nt4();
    public final nt4 accountCheckState = new nt4();
    public final nt4 imapService = new nt4();
    public final nt4 imapPort = new nt4();
    public final nt4 imapSsl = new nt4();
    public final nt4 imapUserName = new nt4();
    public final nt4 imapPassword = new nt4();
    public final nt4 smtpService = new nt4();
    public final nt4 smtpPort = new nt4();
    public final nt4 smtpSsl = new nt4();
    public final nt4 smtpUserName = new nt4();
    public final nt4 smtpPassword = new nt4();
    public final nt4 accountLiveData = new nt4();

    public LoginViewModel(Context context) {
        this.context = context;
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        atomicBoolean.set(true);
    }

    @Override
    protected void onCleared() {
        // Disposing first ends every Rx chain started by checkAccount and validateInput, so none
        // reports into this ViewModel after it is cleared.
        disposables.dispose();
        super.onCleared();
    }

    /**
     * Trigger login process in a background coroutine.
     */
    public void startLogin(int providerId, Account account) {
        // viewModelScope cancels the coroutine when the ViewModel is cleared, and the work runs on
        // the IO dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (Function2) new LoginCoroutine(account, this, providerId, null));
    }

    /**
     * Checks the given account in the background, reporting progress through loginStatus.
     */
    public void checkAccount(Account account) {
        Intrinsics.checkNotNullParameter(
                account,
                "account"
        );

        // The SHOW_PROCESS event is published before the chain is built, so progress can show
        // before any network work starts.
        LoginEvent emitter = new LoginEvent(
                1,
                Status.SHOW_PROCESS,
                null,
                28
        );
        loginStatus.i(emitter);

        MailClient mailClient = ImapSession.getInstance();

        // Subscription and observation both use the IO scheduler.
        Disposable observer = mailClient
                .cancelAllProcessedObservable()
                .flatMap(
                        new MailOperationHandler(
                                mailClient,
                                account
                        )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        new LoginSuccessAction(this, 1),
                        new LoginFailureAction(this, 1)
                );
        disposables.add(observer);
    }

    /**
     * Validates email and password input locally —
     * allows blank password only for Outlook/Hotmail emails.
     */
    public void validateInput(int accountType) {
        // Step 1: Read email; account type 6 is iCloud, where the domain may be left out
        String email = (String) this.emailLiveData.d();
        if (accountType == 6) {
            if (email != null && !StringsKt.endsWith(email, "@icloud.com", false)) {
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
            } else if (!Patterns.EMAIL_ADDRESS.matcher(StringsKt.trim((CharSequence) email).toString()).matches()) {
                emailError = context.getString(R.string.str_email_incorrect);
            }
        }

        // Step 4: Validate password
        String passwordError = null;
        if (accountType == 6) {
            if (password == null || password.length() == 0) {
                passwordError = context.getString(R.string.str_enter_your_password_hint);
            } else {
                // iCloud passwords must be four groups of four characters joined by hyphens, 19
                // characters in all, such as "abcd-efgh-ijkl-mnop"; any character is allowed
                // inside a group.
                Matcher matcher = Pattern.compile("^.{4}-.{4}-.{4}-.{4}$").matcher(password);
                if (!matcher.matches()) {
                    passwordError = context.getString(R.string.str_enter_valid_password);
                }
            }
        } else {
            boolean isMicrosoftEmail = email != null && email.length() != 0
                    && (StringsKt.substringAfterLast(email, "@", email).equalsIgnoreCase("outlook.com")
                    || StringsKt.substringAfterLast(email, "@", email).equalsIgnoreCase("hotmail.com"));

            if (!isMicrosoftEmail) {
                if (password == null || password.length() == 0) {
                    passwordError = context.getString(R.string.str_enter_your_password_hint);
                }
            }
        }
        // Example: a well-formed email with an empty password on another domain sets
        // passwordError, isValid is false and no login starts.
        boolean isValid = emailError == null && passwordError == null;
        // Update observable
        this.validationResult.i(
                new ValidationState(emailError, passwordError, isValid)
        );

        // Step 5: If validation passed, create account & start login
        if (isValid) {
            Account account = new Account();
            account.setAccountEmail(email);
            account.setPassword(password);
            // The account gets the possibly suffixed iCloud email, not the raw input.
            account.setAccountType(accountType);

            // Fill in the IMAP/SMTP user names when the account needs them
            if (EmailAddressUtilsKt.isInternalAccount(account)) {
                account.setImapUserName(EmailAddressUtilsKt.getUsernamePart(account));
                account.setSmtpUserName(EmailAddressUtilsKt.getUsernamePart(account));
            }

            // This event carries the account type, whereas checkAccount's event uses 1.
            this.loginStatus.i(
                    new LoginEvent(
                            accountType,
                            Status.START_LOGIN,
                            null,
                            28
                    )
            );

            // Unlike checkAccount, this chain sets no subscribeOn, so subscription happens on the
            // calling thread while results arrive on the IO scheduler.
            Disposable observer = ImapSession.getInstance()
                    .login(account)
                    .observeOn(Schedulers.io())
                    .subscribe(
                            new LoginSuccessAction(this, accountType),
                            new LoginFailureAction(this, accountType)
                    );
            disposables.add(observer);
        }
    }
}
