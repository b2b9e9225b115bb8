/*
 * Signs in a generic mail account and recovers when the inherited password sign-in fails.
 * onSignInFailure reports a connectivity message when there is no network. Otherwise
 * autoDiscoverConfigs fetches server settings for the email's domain and retries by adding the
 * account with them. When either the fetch or the retry fails, showSuggestionDialog shows an error
 * and a dialog whose manual option opens ManualSignInConfigsFragment. That fragment replaces this
 * screen and is prefilled with the typed credentials, the same as the manual-configs text does.
 */
package com.obmevik.emailavn.ui.signin.signinwithpassword.signinothermail;

import android.view.View;

import butterknife.OnClick;

import common.mail.core.utils.EmailDomainUtils;
import common.mail.core.utils.NetworkUtils;
import common.mail.core.utils.SignInConfigStore;
import common.mail.core.data.remote.callback.SignInConfigsCallback;
import common.mail.core.data.config.SignInConfigManager;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.SignInConfigs;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.ui.base.BaseActivity;
import com.obmevik.emailavn.ui.signin.BaseSignInActivity;
import com.obmevik.emailavn.ui.signin.dialog.SuggestManuallyConfigsDialogFragment;
import com.obmevik.emailavn.ui.signin.signinwithpassword.SignInWithPasswordFragment;
import com.emailonline.officemail.amoemail.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SignInOtherMailFragment extends SignInWithPasswordFragment {
    /**
     * Builds the account before fetching so both callbacks share it; the fetch is keyed by domain
     * only.
     */
    private void autoDiscoverConfigs(final String emailInput, final String passwordInput) {
        final Account account = new Account();
        account.setAccountEmail(emailInput);
        account.setAccountType(3);
        account.setPassword(passwordInput);
        BaseActivity activity = (BaseActivity) getActivity();
        SignInConfigManager.getInstance().fetchConfigs(EmailDomainUtils.getDomain(emailInput),
                new SignInConfigsCallback<SignInConfigs>() {
                    @Override
                    public void onSuccess(final SignInConfigs model) {
                        // A result that arrives while the fragment is not visible is dropped
                        // before anything is saved or added.
                        if (!isVisible()) {
                            return;
                        }
                        // Saves the fetched settings before the account is added, so they stay
                        // stored even if the add then fails.
                        SignInConfigStore.save(model);
                        AccountRepository.addAccount(account,
                                model.imap_host, model.imap_port, model.smtp_host, model.smtp_port,
                                model.imap_ssl, model.smtp_start_tls)
                                .b(Schedulers.b())
                                .a(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Account>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        disposables.b(d);
                                    }

                                    @Override
                                    public void onNext(Account account) {
                                        logEvent("signInSuccessWithConfigsFromServer");
                                        // Checked because the result can arrive after the fragment
                                        // has left its activity. The signing-in view is hidden
                                        // here only when that check passes.
                                        if (getActivity() != null && isAdded()) {
                                            ((BaseSignInActivity) getActivity()).finishSignIn(account);
                                            setSigningInVisible(false);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed add with the fetched settings ends the same way
                                        // as a failed fetch.
                                        showSuggestionDialog();
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }

                    @Override
                    public void onFailure(String reason) {
                        showSuggestionDialog();
                    }
                });
    }

    private void showSuggestionDialog() {
        // Returns when the fragment is detached, since getString and the child fragment manager
        // need an attached fragment.
        if (!isAdded()) {
            return;
        }
        tvLoginFailed.setText(getString(R.string.msg_error_common));
        setSigningInVisible(false);
        SuggestManuallyConfigsDialogFragment dialogFragment = new SuggestManuallyConfigsDialogFragment();
        dialogFragment.setListener(new SuggestManuallyConfigsDialogFragment.OnActionListener() {
            @Override
            public void onManualConfigs() {
                onClickManualConfigs();
            }

            @Override
            public void onRetry() {

            }
        });

        // Prints any exception from show instead of crashing the app, such as the one a fragment
        // manager raises after it has saved state.
        try {
            dialogFragment.show(getChildFragmentManager(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Shows the manual-configs and can't-sign-in texts on top of the inherited setup.
        tvManualConfigs.setVisibility(View.VISIBLE);
        tvCantSignIn.setVisibility(View.VISIBLE);
    }

    /**
     * The binding class wires tv_manual_configs to this method, and the suggestion dialog's manual
     * option also calls it.
     */
    @OnClick
    public void onClickManualConfigs() {
        BaseActivity activity = (BaseSignInActivity) getActivity();
        // Copies the credentials as they are typed at this moment, so the manual form starts with
        // the same email and password.
        ManualSignInConfigsFragment fragment =
                ManualSignInConfigsFragment
                        .newInstance(edtEmail.getText().toString(), edtPassword.getText().toString());

        if (activity != null) {
            activity.replaceFragment(R.id.fl_fragment_container, fragment);
        }
    }

    @Override
    public void onSignInFailure(String emailInput, String passwordInput, String reason) {
        // Without a network, discovery would fail as well, so the inherited failure handling runs
        // with a connectivity message in place of reason.
        if (!NetworkUtils.isNetworkAvailable()) {
            super.onSignInFailure(emailInput, passwordInput, getString(R.string.msg_please_check_internet_connect));
        } else {
            autoDiscoverConfigs(emailInput, passwordInput);
        }
    }

    @Override
    public int getAccountType() {
        // Matches the account type set on accounts built in autoDiscoverConfigs and in
        // ManualSignInConfigsFragment.
        return 3;
    }

    @Override
    protected String getProviderName() {
        return "OtherMail";
    }

    @Override
    protected int getButtonIconRes() {
        return R.drawable.icsigninemailminitv_svg;
    }

    @Override
    protected int getLogoResId() {
        return R.drawable.ictypeotheremail_svg;
    }

    @Override protected int getTitleResId() {
        return R.string.sign_in_other_mail;
    }
}
