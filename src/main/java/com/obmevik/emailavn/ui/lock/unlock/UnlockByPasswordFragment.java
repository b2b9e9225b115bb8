package com.obmevik.emailavn.ui.lock.unlock;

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
import core.common.app.utils.LogUtils;
import core.common.app.utils.ToastUtils;
import core.common.app.utils.SignInConfigStore;

import unnamed.DatabaseHolder;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.ui.base.BaseFragment;
import com.emailonline.officemail.amoemail.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.a_2;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class UnlockByPasswordFragment extends BaseFragment {

    @BindView
    TextView tvTitle;

    @BindView
    TextView tvEnterPasswordGuide;

    @BindView
    EditText edtPassword;

    @BindView
    ImageView btnShowHidePassword;

    @BindView
    TextView tvCancel;

    @BindView
    TextView tvOk;

    @BindView
    TextView tvForgetPass;

    Unbinder unbinder;

    private boolean passwordVisible;

    private a_2 disposables;

    // After a short delay, clears the stored data and turns the password lock off.
    private void resetPassword(){
        showProgress();
        disposables.b(Observable.c(3000L, TimeUnit.MILLISECONDS)
                .b(new Function<Long, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Long aLong) {

                        return Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(ObservableEmitter<Boolean> emitter) {
                                DatabaseHolder.getInstance().database.accountDao().deleteAll();
                                AccountRepository.removeAccounts(AccountRepository.getAccounts());
                                SignInConfigStore.setPasswordEnabled(false);
                                emitter.onNext(true);
                                emitter.onComplete();
                            }
                        });

                    }
                }).a(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) {
                        hideProgress();
                        onResetSucceeded();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideProgress();
                        LogUtils.log("FORGOT_PASS", throwable.getMessage());
                    }
                }));
    }

    private void setupListeners() {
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
        if (TextUtils.equals(edtPassword.getText().toString(), SignInConfigStore.getPassword()))
            ((UnlockAppActivity) getActivity()).unlockAndFinish();
        else {
            tvForgetPass.setVisibility(View.VISIBLE);
            ToastUtils.show(R.string.please_try_again);
        }
    }


    private void setupForgotPasswordLink() {
        SpannableString content = new SpannableString(getString(R.string.forget_passwork));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tvForgetPass.setText(content);
        tvForgetPass.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unlock_by_password;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        edtPassword.requestFocus();
        new Handler().postDelayed(() -> {
            SignInConfigStore.showKeyboard(getActivity());
        }, 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, root);
        setupListeners();
        disposables = new a_2();
        tvOk.setAllCaps(true);
        setupForgotPasswordLink();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_show_hide_password:
                togglePasswordVisibility();
                break;

            case R.id.tv_cancel:
                getActivity().onBackPressed();
                break;

            case R.id.tv_ok:
                checkPassword();
                break;

            case R.id.tv_foget_pass:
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
        edtPassword.setSelection(edtPassword.getText().length());
    }
}
