/*
 * Shared base for the password sign-in screens: subclasses supply the account type, logo, title,
 * button icon and provider name, and this class handles input, validation and the sign-in request.
 * signIn checks the network, validates through validateInput, shows the progress view, then calls
 * AccountRepository on an IO thread and receives the result on the main thread. Success hands the
 * account to the host BaseSignInActivity; errors go through onSignInFailure. The request
 * subscription is held in disposables, which onDestroyView clears before the views are unbound.
 */
package com.obmevik.emailavn.ui.signin.signinwithpassword;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.shared.core.data.repository.AccountRepository;
import app.shared.core.util.EmailDomainUtils;
import app.shared.core.util.EmailValidator;
import app.shared.core.util.LogUtils;
import app.shared.core.util.NetworkUtils;
import app.shared.core.util.StringUtils;
import app.shared.core.util.UiUtils;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.ui.base.BaseActivity;
import com.obmevik.emailavn.ui.base.BaseFragment;
import com.obmevik.emailavn.ui.signin.BaseSignInActivity;
import com.obmevik.emailavn.ui.signin.customview.SigningInView;
import com.obmevik.emailavn.ui.signin.dialog.GuideSignInYahooDialogFragment;
import com.emailonline.officemail.amoemail.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeoutException;

abstract public class SignInWithPasswordFragment extends BaseFragment {
    /**
     * Owns the sign-in subscriptions added in onSubscribe; clearing it disposes them.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.edt_email)
    public EditText edtEmail;
    @BindView(R.id.edt_password)
    public EditText edtPassword;
    @BindView(R.id.tv_login_failed)
    public TextView tvLoginFailed;
    @BindView(R.id.btn_show_hide_password)
    ImageView btnShowHidePassword;
    @BindView(R.id.signing_in_view)
    SigningInView signingInView;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_manual_configs)
    public TextView tvManualConfigs;
    @BindView(R.id.btn_sign_in)
    TextView btnSignIn;
    @BindView(R.id.tv_fragment_title)
    TextView tvFragmentTitle;
    @BindView(R.id.tv_cant_sign_in)
    public TextView tvCantSignIn;
    @BindView(R.id.fl_enter_email_container)
    RelativeLayout flEnterEmailContainer;

    Unbinder unbinder;

    /**
     * Starts false; togglePasswordVisibility flips it and picks the icon and transformation from
     * the new value.
     */
    private boolean passwordVisible;

    private void setupEditorActions() {
        // Both DONE and NEXT submit, so pressing NEXT in the email field starts sign-in instead of
        // moving to the password field; returning true marks the action handled.
        TextView.OnEditorActionListener onEditorActionListener = (textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_NEXT) {
                signIn();
                return true;
            }
            return false;
        };

        edtPassword.setOnEditorActionListener(onEditorActionListener);
        edtEmail.setOnEditorActionListener(onEditorActionListener);
    }

    private void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            btnShowHidePassword.setImageResource(R.drawable.icunseentextinedt_svg);
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            btnShowHidePassword.setImageResource(R.drawable.icseentextinedt_svg);
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Places the caret after the last character once the transformation is swapped, for
        // example at 6 for a six-character password.
        edtPassword.setSelection(edtPassword.getText().length());
    }

    /**
     * Passed to AccountRepository.signIn and also checked in validateInput, where a value of 1
     * adds the blocked-domain check.
     */
    public abstract int getAccountType();

    protected abstract int getLogoResId();

    protected abstract int getTitleResId();

    protected abstract String getProviderName();

    protected abstract int getButtonIconRes();

    /**
     * signingInView is bound as optional, hence the null check; both its visibility and its own
     * signing-in state follow the flag.
     */
    public void setSigningInVisible(boolean visible) {
        if (signingInView != null) {
            signingInView.setVisibility(visible ? View.VISIBLE : View.GONE);
            signingInView.setSigningIn(visible);
        }
    }

    /**
     * Reads subclass resources and dereferences bound views, so it must run after binding; the
     * underline is OR-ed into the existing paint flags so the other flags stay set.
     */
    public void setupViews() {
        edtEmail.requestFocus();
        imgLogo.setImageResource(getLogoResId());
        btnSignIn.setCompoundDrawablesWithIntrinsicBounds(getButtonIconRes(), 0, 0, 0);
        tvFragmentTitle.setText(getString(getTitleResId()));
        tvCantSignIn.setPaintFlags(tvCantSignIn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before setupViews and setupEditorActions, which both use the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        setupEditorActions();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing first stops a pending sign-in from delivering onNext or onError after unbind
        // has nulled the views.
        disposables.clear();
        unbinder.unbind();
    }

    @OnClick({R.id.edt_email, R.id.edt_password, R.id.btn_sign_in, R.id.tv_cant_sign_in, R.id.btn_back, R.id.btn_clear_text_email, R.id.btn_show_hide_password})
    public void onViewClicked(View view) {
        // Clicks on the two text fields are also routed here but have no case, so they do nothing.
        switch (view.getId()) {
            case R.id.btn_sign_in:
                signIn();
                break;
            case R.id.tv_cant_sign_in:
                GuideSignInYahooDialogFragment guideSignInYahooDialogFragment =
                        new GuideSignInYahooDialogFragment();
                UiUtils.showDialog(getContext(), guideSignInYahooDialogFragment, "");
                break;
            case R.id.btn_back: {
                getActivity().onBackPressed();
            }
            break;
            case R.id.btn_clear_text_email: {
                edtEmail.setText("");
            }
            break;
            case R.id.btn_show_hide_password: {
                togglePasswordVisibility();
            }
            break;
        }

    }

    public void signIn() {
        // Clears the previous error so a new attempt starts with an empty message line.
        tvLoginFailed.setText("");
        UiUtils.hideKeyboard(getContext());
        if (!NetworkUtils.isNetworkAvailable()) {
            tvLoginFailed.setText(R.string.msg_please_check_internet_connect);
            return;
        }

        String email = edtEmail.getText().toString().trim();
        // Only the email is trimmed. The password is sent exactly as typed.
        String pwd = edtPassword.getText().toString();

        // A null result means every check passed; otherwise the returned text is shown and no
        // request is made.
        String error = validateInput(email, pwd);

        if (error != null) {
            tvLoginFailed.setText(error);
            return;
        }
        setSigningInVisible(true);

        Bundle bundle = new Bundle();
        // The bundle carries what EmailDomainUtils.getDomain returns for the address, and the
        // event name is "signIn" plus getProviderName(), so a provider name "Abc" gives
        // "signInAbc".
        bundle.putString("mail_domain", EmailDomainUtils.getDomain(email));
        logEvent("signIn" + this.getProviderName(), bundle);

        // The request runs on an IO thread and its callbacks come back on the main thread, where
        // the views may be touched.
        AccountRepository.getInstance().signIn(email, pwd, getAccountType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Account>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Account account) {
                        // The fragment may have been detached while the request ran; in that case
                        // the result is dropped and the progress view is left as is.
                        if (getActivity() == null || !isAdded()) return;

                        trackEvent("signIn" + SignInWithPasswordFragment.this.getProviderName() + "Success");
                        ((BaseSignInActivity) getActivity()).onSignInSuccess(account);
                        setSigningInVisible(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts share one event name across providers; any other error gets a
                        // provider-specific event such as "signInAbcFailed".
                        if (e instanceof TimeoutException) {
                            trackEvent("signInPWTimeout");
                        } else {
                            trackEvent("signIn" + SignInWithPasswordFragment.this.getProviderName() + "Failed");
                        }
                        // Receives the email and password captured when the request started; the
                        // default onSignInFailure uses only the reason, for logging.
                        onSignInFailure(email, pwd, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Subclasses may override this; the default logs the reason and shows the same generic message
     * whatever the cause.
     */
    public void onSignInFailure(String email, String password, String reason) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        // Returns early when the fragment is detached, leaving the progress view as it was.
        if (baseActivity == null || !isAdded()) return;

        LogUtils.log(new Object[]{"SignInFragment onFailure", reason});

        tvLoginFailed.setText(getString(R.string.msg_error_common));

        setSigningInVisible(false);
    }


    public String validateInput(String email, String pwd) {
        // Checks run in a fixed order and the first failure wins: with both fields empty the
        // message is about the email, and a malformed email is reported before an empty password.
        if (StringUtils.isEmpty(email)) {
            return getString(R.string.msg_email_signin_empty);
        }

        if (!EmailValidator.isValid(email)) {
            return getString(R.string.msg_email_incorrect_format);
        }

        if (StringUtils.isEmpty(pwd)) {
            return getString(R.string.msg_password_signin_empty);
        }

        // The minimum length is 4, so "abc" fails and "abcd" passes. The same 4 is
        // formatted into the message.
        if (pwd.length() < 4) {
            return StringUtils.format(getString(R.string.msg_password_signin_short_1), 4, getString(R.string.msg_password_signin_short_2));
        }
        // Only for account type 1, a domain rejected by EmailValidator.isBlockedDomain gets the
        // same message as a malformed address.
        if (getAccountType() == 1 && EmailValidator.isBlockedDomain(EmailDomainUtils.getDomain(email))) {
            return getString(R.string.msg_email_incorrect_format);
        }

        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_signin_with_password;
    }
}
