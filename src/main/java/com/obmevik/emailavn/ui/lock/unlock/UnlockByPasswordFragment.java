/*
 * Checks typed input against the password in SignInConfigStore and unlocks the host
 * UnlockAppActivity on a match. The match is tested on every keystroke, and again on the
 * keyboard's Done or Next and on OK. Only a submitted wrong value shows the forgot link and a
 * toast. The link asks for confirmation, then resetPassword waits three seconds, deletes all
 * accounts, turns the lock off and restarts the app at SplashActivity. Pending reset work is held
 * in disposables, which onDestroyView clears.
 */
package com.obmevik.emailavn.ui.lock.unlock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import core.common.app.utils.DialogUtils;
import unnamed.Logger;
import com.common.app.utils.ToastUtils;
import core.common.app.utils.SignInConfigStore;

import unnamed.DatabaseHolder;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.ui.base.BaseFragment;
import com.obmevik.emailavn.ui.splash.SplashActivity;
import com.emailonline.officemail.amoemail.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class UnlockByPasswordFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_enter_password_guide)
    TextView tvEnterPasswordGuide;

    @BindView(R.id.edt_password)
    EditText edtPassword;

    @BindView(R.id.btn_show_hide_password)
    ImageView btnShowHidePassword;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_ok)
    TextView tvOk;

    @BindView(R.id.tv_foget_pass)
    TextView tvForgetPass;

    Unbinder unbinder;

    private boolean passwordVisible;

    /**
     * Created in onCreateView, so resetPassword can only run once the view exists; it is cleared,
     * not disposed, in onDestroyView.
     */
    private CompositeDisposable disposables;

    // After a short delay, clears the stored data and turns the password lock off.
    private void resetPassword(){
        showProgress();
        // The 3000 ms timer fires once with 0L, and flatMap turns that into one Observable that
        // does the deletion when it is subscribed.
        disposables.add(Observable.timer(3000L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Long aLong) {

                        return Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(ObservableEmitter<Boolean> emitter) {
                                // The account table rows are deleted first, then the accounts the
                                // repository lists, and only then is the lock disabled. So an
                                // exception in either deletion reaches the error consumer and
                                // leaves the lock on.
                                DatabaseHolder.getInstance().database.accountDao().deleteAll();
                                AccountRepository.removeAccounts(AccountRepository.getAccounts());
                                SignInConfigStore.setPasswordEnabled(false);
                                // Emits a single true and completes; the success consumer ignores
                                // the value.
                                emitter.onNext(true);
                                emitter.onComplete();
                            }
                        });

                    }
                }).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) {
                        // Runs once on success; the progress shown at the start is hidden on both
                        // paths.
                        hideProgress();
                        onResetSucceeded();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideProgress();
                        // Logged under the FORGOT_PASS tag. If the first deletion already ran, the
                        // accounts may be partly gone while the lock stays on, and the user can
                        // try again.
                        Logger.log("FORGOT_PASS", throwable.getMessage());
                        ToastUtils.show(R.string.please_try_again);
                    }
                }));
    }

    // The accounts are gone and the lock is off: the app starts again from the splash screen.
    private void onResetSucceeded() {
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, including
        // UnlockAppActivity, so the splash screen starts alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void setupListeners() {
        // Done or Next submits through checkPassword and consumes the action; other keys keep
        // default handling.
        TextView.OnEditorActionListener oncelistener = (v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT) {
                checkPassword();
                return true;
            } else
                return false;
        };
        edtPassword.setOnEditorActionListener(oncelistener);

        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Unlocks as soon as the whole text equals the stored password, with no tap
                // needed: with a stored 1234, typing the fourth digit unlocks. Wrong text here
                // does nothing, so the forgot link appears only after a submit.
                if (TextUtils.equals(charSequence.toString(), SignInConfigStore.getPassword())) {
                    ((UnlockAppActivity) getActivity()).unlockAndFinish();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void checkPassword() {
        // A match unlocks through the activity. Anything else reveals the forgot link and shows a
        // toast, and the text stays for editing.
        if (TextUtils.equals(edtPassword.getText().toString(), SignInConfigStore.getPassword()))
            ((UnlockAppActivity) getActivity()).unlockAndFinish();
        else {
            tvForgetPass.setVisibility(View.VISIBLE);
            ToastUtils.show(R.string.please_try_again);
        }
    }


    private void setupForgotPasswordLink() {
        SpannableString content = new SpannableString(getString(R.string.forget_passwork));
        // One underline span covers the whole text, from 0 to its length, with no flags.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tvForgetPass.setText(content);
        // Hidden until checkPassword sees a wrong value.
        tvForgetPass.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unlock_by_password;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Focus is taken at once, but the keyboard is shown only after a 1000 ms delay posted on
        // the main thread.
        edtPassword.requestFocus();
        new Handler().postDelayed(() -> {
            SignInConfigStore.showKeyboard(getActivity());
        }, 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binding comes first because setupListeners and the lines after it use the bound views.
        unbinder = ButterKnife.bind(this, root);
        setupListeners();
        disposables = new CompositeDisposable();
        tvOk.setAllCaps(true);
        setupForgotPasswordLink();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a reset still waiting on its timer, so no deletion starts after the view is
        // gone; the composite stays usable afterwards.
        disposables.clear();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_show_hide_password, R.id.tv_cancel, R.id.tv_ok, R.id.tv_foget_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_show_hide_password:
                togglePasswordVisibility();
                break;

            case R.id.tv_cancel:
                // Goes to UnlockAppActivity.onBackPressed, which pops a fragment or sends the task
                // to the background.
                getActivity().onBackPressed();
                break;

            case R.id.tv_ok:
                checkPassword();
                break;

            case R.id.tv_foget_pass:
                // The reset starts only from the listener passed to the confirm dialog.
                DialogUtils.showConfirmDialog(getActivity(), R.string.str_fogot_pass, R.string.str_content_forgot_pass, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetPassword();
                    }
                });
                break;
        }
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
        // Keeps the cursor at the end after the transformation changes.
        edtPassword.setSelection(edtPassword.getText().length());
    }
}
