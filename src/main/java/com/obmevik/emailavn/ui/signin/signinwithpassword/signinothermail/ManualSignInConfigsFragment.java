/*
 * Lets the user enter mail server settings by hand and signs in with them. newInstance stores the
 * email and password in the arguments, and onCreateView binds the views. populateFields then
 * copies those values into the form and prefills the IMAP and SMTP hosts from the email's domain.
 * A sign-in click runs attemptSignIn, which validates input, parses both ports, shows the
 * signing-in view and subscribes to AccountRepository.addAccount. On success it saves the configs
 * and hands the account to the hosting BaseSignInActivity, while onDestroyView disposes any
 * pending subscription together with the view bindings.
 */
package com.obmevik.emailavn.ui.signin.signinwithpassword.signinothermail;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import common.mail.core.utils.EmailDomainUtils;
import common.mail.core.utils.EmailValidator;
import common.mail.core.utils.SignInConfigStore;
import common.mail.core.utils.StringChecks;
import common.mail.core.utils.ToastUtils;
import common.mail.core.data.config.SignInConfigManager;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.SignInConfigs;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.ui.base.BaseFragment;
import com.obmevik.emailavn.ui.signin.BaseSignInActivity;
import com.obmevik.emailavn.ui.signin.customview.SigningInView;
import com.emailonline.officemail.amoemail.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeoutException;

public class ManualSignInConfigsFragment extends BaseFragment {
    @BindView(R.id.tv_fragment_title)
    TextView tvFragmentTitle;

    @BindView(R.id.tv_login_failed)
    TextView tvLoginFailed;

    @BindView(R.id.btn_show_hide_password)
    ImageView btnShowHidePassword;

    @BindView(R.id.signing_in_view)
    SigningInView splashScreenView;

    @BindView(R.id.edt_email)
    EditText edtEmail;

    @BindView(R.id.edt_password)
    EditText edtPassword;

    @BindView(R.id.edt_host)
    EditText edtImapHost;

    @BindView(R.id.edt_port)
    EditText edtImapPort;

    @BindView(R.id.edt_out_host)
    EditText edtSmtpHost;

    @BindView(R.id.edt_out_port)
    EditText edtSmtpPort;

    @BindView(R.id.sw_ssl)
    SwitchCompat swSSL;

    @BindView(R.id.sw_start_tls)
    SwitchCompat swStartTls;

    Unbinder binding;

    /**
     * Starts false, so the first toggle reveals the password.
     */
    private boolean passwordVisible;
    /**
     * Holds the addAccount subscription so onDestroyView can cancel a sign-in that is still
     * running; onDestroyView replaces the field rather than only disposing it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    /**
     * The two argument keys must match the ones populateFields reads back.
     */
    public static ManualSignInConfigsFragment newInstance(String email, String password) {
        ManualSignInConfigsFragment fragment = new ManualSignInConfigsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_EMAIL", email);
        bundle.putString("BUNDLE_KEY_PASSWORD", password);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs from onCreateView after binding, because it writes into the bound views. With no
     * arguments only the title is set, and the host fields keep whatever the layout gives them.
     */
    private void populateFields() {
        tvFragmentTitle.setText(getString(R.string.manual_configs));
        if (getArguments() != null) {
            String emailInput = getArguments().getString("BUNDLE_KEY_EMAIL");
            String passwordInput = getArguments().getString("BUNDLE_KEY_PASSWORD");
            edtEmail.setText(emailInput);
            edtPassword.setText(passwordInput);

            // Guesses hosts by prefixing the domain: if getDomain returns example.com, the fields
            // read imap.example.com and smtp.example.com. Ports are not prefilled here.
            String domain = EmailDomainUtils.getDomain(emailInput);
            edtImapHost.setText(String.format("imap.%s", domain));
            edtSmtpHost.setText(String.format("smtp.%s", domain));

        }
    }

    /**
     * Flips passwordVisible and swaps both the eye icon and the transformation method together, so
     * the icon always offers the opposite action to the current state.
     */
    private void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            btnShowHidePassword.setImageResource(R.drawable.icunseentextinedt_svg);
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            btnShowHidePassword.setImageResource(R.drawable.icseentextinedt_svg);
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor back to the end of the text, since swapping the transformation method
        // resets the selection.
        edtPassword.setSelection(edtPassword.getText().length());
    }

    /**
     * The null check covers callbacks that arrive after unbind has cleared splashScreenView.
     */
    public void showSplashScreen(boolean isVisible) {
        if (splashScreenView != null) {
            splashScreenView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            splashScreenView.setLoading(isVisible);
        }
    }

    /**
     * Stops at the first failing step without contacting any server. A validation message goes to
     * tvLoginFailed, and an unparsable port puts an error on that port field. The signing-in view
     * is shown only after both ports parse, so no early return leaves it visible.
     */
    void attemptSignIn() {
        String errorMsg = validateInput(edtEmail.getText().toString(), edtPassword.getText().toString());

        if (!TextUtils.isEmpty(errorMsg)) {
            tvLoginFailed.setText(errorMsg);
            return;
        } else {
            tvLoginFailed.setText("");
        }

        final Account account = new Account();
        account.setAccountEmail(edtEmail.getText().toString());
        // Type 3 is the same value that SignInOtherMailFragment.getAccountType returns.
        account.setAccountType(3);
        account.setPassword(edtPassword.getText().toString());

        int inPort;
        try {
            // Empty text or letters make parseInt throw, and the exception is caught here. A valid
            // value is normalised before it is passed on as a string, so 0993 becomes 993.
            inPort = Integer.parseInt(edtImapPort.getText().toString());
        } catch (Exception e) {
            edtImapPort.setError(getString(R.string.please_try_again));
            return;
        }

        int outPort;
        try {
            outPort = Integer.parseInt(edtSmtpPort.getText().toString());
        } catch (Exception e) {
            edtSmtpPort.setError(getString(R.string.please_try_again));
            return;
        }

        showSplashScreen(true);

        // Built before the request and captured by the observer, so exactly these settings are
        // saved on success. Its domain comes from the email, not from the host fields.
        final SignInConfigs configs = new SignInConfigs(
                EmailDomainUtils.getDomain(edtEmail.getText().toString()),
                edtImapHost.getText().toString(), String.valueOf(inPort), swSSL.isChecked(),
                edtSmtpHost.getText().toString(), String.valueOf(outPort), swStartTls.isChecked());
        logEvent("signInManual");
        AccountRepository.addAccount(account,
                edtImapHost.getText().toString(), String.valueOf(inPort), edtSmtpHost.getText().toString(),
                String.valueOf(outPort), swSSL.isChecked(), swStartTls.isChecked())
                .b(Schedulers.b()).a(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Account>() {
                    @Override
                    public void onNext(Account returnAccount) {
                        // Saves the configs and finishes sign-in before hiding the signing-in
                        // view.
                        onSignInSuccess(returnAccount, configs);
                        showSplashScreen(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error shows the same toast; a TimeoutException only adds an extra
                        // logged event.
                        ToastUtils.showToast(R.string.signin_manual_failed);
                        if (e instanceof TimeoutException) {
                            logEvent("signInManualTimeout");
                        }

                        showSplashScreen(false);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.b(d);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder kept here is released in onDestroyView. populateFields needs the bound
        // views, so it must come after this call.
        binding = ButterKnife.bind(this, view);

        populateFields();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        if (disposables != null) {
            // A disposed CompositeDisposable immediately disposes anything added to it later, so a
            // fresh one is created for the next view.
            disposables.dispose();
            disposables = new CompositeDisposable();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_show_hide_password, R.id.btn_clear_text_email, R.id.btn_clear_host,
            R.id.btn_clear_host_out_going, R.id.btn_sign_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_show_hide_password:
                togglePasswordVisibility();
                break;
            case R.id.btn_clear_text_email:
                edtEmail.setText("");
                break;
            case R.id.btn_clear_host:
                edtImapHost.setText("");
                break;
            case R.id.btn_clear_host_out_going:
                edtSmtpHost.setText("");
                break;
            case R.id.btn_sign_in:
                attemptSignIn();
                break;
            default:
                break;
        }
    }

    /**
     * Checks, in order, for an empty email, a bad email format and an empty password, and returns
     * the message for the first that fails. An empty string means the input is valid, which is how
     * attemptSignIn tests the result.
     */
    public String validateInput(String userName, String password) {
        if (StringChecks.isEmpty(userName)) {
            return getString(R.string.msg_email_signin_empty);
        } else if (!EmailValidator.isValid(userName)) {
            return getString(R.string.msg_email_incorrect_format);
        } else if (StringChecks.isEmpty(password)) {
            return getString(R.string.msg_password_signin_empty);
        } else {
            return "";
        }
    }

    /**
     * Writes the configs to both SignInConfigStore and SignInConfigManager, then lets the activity
     * finish with the returned account. A fragment with no activity skips that last step.
     */
    private void onSignInSuccess(Account account, SignInConfigs signInConfigs) {
        logEvent("signInManualSuccess");
        SignInConfigStore.save(signInConfigs);
        SignInConfigManager.getInstance().saveConfigs(signInConfigs);

        BaseSignInActivity baseSignInActivity = (BaseSignInActivity) getActivity();
        if (baseSignInActivity != null) {
            baseSignInActivity.finishSignIn(account);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_manual_sign_in_config;
    }
}
