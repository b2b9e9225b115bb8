package unnamed;

import android.content.Context;
import android.util.Patterns;
import android.view.View;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.ui.signin.fragment.ManualSignInConfigsFragment;
import com.obmevik.emailavn.ui.signin.state.Status;
import com.emailonline.officemail.amoemail.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The sign-in button of the manual IMAP/SMTP settings (once merged into ClickAction as its kind
 * 4): checks every field, shows the messages, and with all fields right signs the account in with
 * a 60 second timeout.
 */
public final class ManualConfigSignInListener implements View.OnClickListener {
    public final ManualSignInConfigsFragment fragment;

    public ManualConfigSignInListener(ManualSignInConfigsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String emailError;
        String imapServiceError;
        String imapPortError;
        String imapSslError;
        String imapUserError;
        String imapPasswordError;
        String smtpServiceError;
        String smtpPortError;
        String smtpSslError;
        String smtpUserError;
        String smtpPasswordError;
        boolean success;
        ManualSignInConfigsFragment configsFragment = this.fragment;
        // Every input is copied into the view model before validating, because the checks
        // below read the view-model values, not the views.
        nt4 emailConfig = configsFragment.getViewModel().emailLiveData;
        SignInConfigsBinding binding = configsFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        emailConfig.k(String.valueOf(binding.etYourEmail.getText()));
        nt4 authConfig = configsFragment.getViewModel().passwordLiveData;
        SignInConfigsBinding binding2 = configsFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        authConfig.k(String.valueOf(binding2.etImapPass.getText()));
        nt4 imapHost = configsFragment.getViewModel().imapService;
        SignInConfigsBinding binding3 = configsFragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imapHost.k(String.valueOf(binding3.etImapService.getText()));
        nt4 imapPort = configsFragment.getViewModel().imapPort;
        SignInConfigsBinding binding4 = configsFragment.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imapPort.k(String.valueOf(binding4.etImapPort.getText()));
        nt4 imapUser = configsFragment.getViewModel().imapUserName;
        SignInConfigsBinding binding5 = configsFragment.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imapUser.k(String.valueOf(binding5.etImapName.getText()));
        nt4 imapPass = configsFragment.getViewModel().imapPassword;
        SignInConfigsBinding binding6 = configsFragment.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imapPass.k(String.valueOf(binding6.etImapPass.getText()));
        nt4 smtpHost = configsFragment.getViewModel().smtpService;
        SignInConfigsBinding binding7 = configsFragment.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        smtpHost.k(String.valueOf(binding7.etSmtpService.getText()));
        nt4 smtpPort = configsFragment.getViewModel().smtpPort;
        SignInConfigsBinding binding8 = configsFragment.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        smtpPort.k(String.valueOf(binding8.etSmtpPort.getText()));
        nt4 smtpUser = configsFragment.getViewModel().smtpUserName;
        SignInConfigsBinding binding9 = configsFragment.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        smtpUser.k(String.valueOf(binding9.etSmtpName.getText()));
        nt4 smtpPass = configsFragment.getViewModel().smtpPassword;
        SignInConfigsBinding binding10 = configsFragment.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        smtpPass.k(String.valueOf(binding10.etSmtpPass.getText()));
        LoginViewModel viewModel = configsFragment.getViewModel();
        Context ctx = viewModel.context;
        // Values are read back through d(), so anything stored above is what gets
        // validated and saved.
        String email = (String) viewModel.emailLiveData.d();
        String imapHostVal = (String) viewModel.imapService.d();
        String imapPortVal = (String) viewModel.imapPort.d();
        Integer imapSsl = (Integer) viewModel.imapSsl.d();
        String imapUserVal = (String) viewModel.imapUserName.d();
        String imapPassVal = (String) viewModel.imapPassword.d();
        String smtpHostVal = (String) viewModel.smtpService.d();
        String smtpPortVal = (String) viewModel.smtpPort.d();
        Integer smtpSsl = (Integer) viewModel.smtpSsl.d();
        String smtpUserVal = (String) viewModel.smtpUserName.d();
        String smtpPassVal = (String) viewModel.smtpPassword.d();

        // A null or empty email and an email that fails the pattern both give the same
        // message.
        if (email == null || email.length() == 0) {
            emailError = ctx.getString(R.string.str_email_incorrect);
        } else {
            emailError = Patterns.EMAIL_ADDRESS.matcher(StringsKt.trim((CharSequence) email).toString()).matches() ? null : ctx.getString(R.string.str_email_incorrect);
        }
        if (imapHostVal == null || imapHostVal.length() == 0) {
            imapServiceError = ctx.getString(R.string.lbl_imap_must_not_be_empty);
        } else imapServiceError = null;
        if (imapPortVal == null || imapPortVal.length() == 0) {
            imapPortError = ctx.getString(R.string.lbl_imap_port_must_not_be_empty);
        } else {
            // A non-empty port must also pass s05.L, or it gets the number-format message
            // instead of the empty message.
            imapPortError = StringsKt.toIntOrNull(imapPortVal) != null ? null : ctx.getString(R.string.lbl_number_format_imap);
        }
        if (imapSsl == null) {
            imapSslError = ctx.getString(R.string.lbl_imap_port_must_not_be_empty);
        } else imapSslError = null;
        if (imapUserVal == null || imapUserVal.length() == 0) {
            imapUserError = ctx.getString(R.string.lbl_imap_username_must_not_be_empty);
        } else imapUserError = null;
        if (imapPassVal == null || imapPassVal.length() == 0) {
            imapPasswordError = ctx.getString(R.string.lbl_imap_password_must_not_be_empty);
        } else imapPasswordError = null;
        if (smtpHostVal == null || smtpHostVal.length() == 0) {
            smtpServiceError = ctx.getString(R.string.lbl_smtp_must_not_be_empty);
        } else smtpServiceError = null;
        if (smtpPortVal == null || smtpPortVal.length() == 0) {
            smtpPortError = ctx.getString(R.string.lbl_smtp_port_must_not_be_empty);
        } else {
            smtpPortError = StringsKt.toIntOrNull(smtpPortVal) != null ? null : ctx.getString(R.string.lbl_number_format_smtp);
        }
        if (smtpSsl == null) {
            smtpSslError = ctx.getString(R.string.lbl_imap_port_must_not_be_empty);
        } else smtpSslError = null;
        if (smtpUserVal == null || smtpUserVal.length() == 0) {
            smtpUserError = ctx.getString(R.string.lbl_username_must_not_be_empty);
        } else smtpUserError = null;
        if (smtpPassVal == null || smtpPassVal.length() == 0) {
            smtpPasswordError = ctx.getString(R.string.lbl_smtp_pass_must_not_be_empty);
        } else smtpPasswordError = null;
        // Form state is published on every click, so errors from an earlier attempt are
        // replaced. success is true only when all eleven errors are null.
        viewModel.accountCheckState.i(new SignInFormState(emailError, imapServiceError, imapPortError, imapSslError, imapUserError, imapPasswordError, smtpServiceError, smtpPortError, smtpSslError, smtpUserError, smtpPasswordError, success = (emailError == null && imapServiceError == null && imapPortError == null && imapSslError == null && imapUserError == null && imapPasswordError == null && smtpServiceError == null && smtpPortError == null && smtpSslError == null && smtpUserError == null && smtpPasswordError == null)));
        if (!success) return;

        // Reached only with every field non-empty and both ports accepted by s05.L.
        Account acc = new Account();
        acc.setAccountEmail(email);
        // Accounts built from this manual form are saved with type 5.
        acc.setAccountType(5);
        acc.setImapService(imapHostVal);
        acc.setImapUserName(imapUserVal);
        acc.setImapPassword(imapPassVal);
        // The log-in reads the account's password (EmailSyncTask), so the IMAP password is it.
        acc.setPassword(imapPassVal);
        Intrinsics.checkNotNull(imapPortVal);
        acc.setImapPort(Integer.parseInt(imapPortVal));
        Intrinsics.checkNotNull(imapSsl);
        acc.setImapSSL(imapSsl);
        acc.setSmtpService(smtpHostVal);
        acc.setSmtpUserName(smtpUserVal);
        acc.setSmtpPassword(smtpPassVal);
        Intrinsics.checkNotNull(smtpPortVal);
        acc.setSmtpPort(Integer.parseInt(smtpPortVal));
        Intrinsics.checkNotNull(smtpSsl);
        acc.setSmtpSSL(smtpSsl);
        // The login status moves to START_LOGIN before the sign-in is subscribed.
        viewModel.loginStatus.i(new LoginEvent(5, Status.START_LOGIN, null, 28));
        CompositeDisposable disposables = viewModel.disposables;
        MailClient session = ImapSession.getInstance();
        // sign in with a 60 second timeout, working and observing on the same scheduler
        Observable task = session.cancelAllProcessedObservable().flatMap(new MailTaskRunner(session, acc)).timeout(60L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        Disposable subscriber = task.subscribe(new LoginSuccessAction(viewModel, 5), new LoginFailureAction(viewModel, 5));
        // The subscriber is kept in the view model's disposables so it can be disposed
        // along with them.
        disposables.add(subscriber);
        return;
    }
}
