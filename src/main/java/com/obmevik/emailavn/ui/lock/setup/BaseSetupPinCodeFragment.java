/*
 * Shared base for the PIN setup steps: it inflates one layout, binds its views and routes input to
 * two abstract hooks. Each text change goes to onPasswordTextChanged. The keyboard's Done or Next
 * key and the OK button both go to onSubmit, which subclasses implement. The show/hide button
 * flips the field between masked and plain text, and Cancel goes back through the activity.
 * viewModel is the activity-scoped PinCodeViewModel, so every step shown in the same activity
 * shares one instance.
 */
package com.obmevik.emailavn.ui.lock.setup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import core.common.app.utils.SignInConfigStore;

import com.obmevik.emailavn.ui.base.BaseFragment;
import com.emailonline.officemail.amoemail.R;

public abstract class BaseSetupPinCodeFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.edt_password)
    public EditText edtPassword;

    @BindView(R.id.tv_enter_pincode_guide)
    public TextView tvEnterPincodeGuide;

    @BindView(R.id.tv_ok)
    public TextView tvOk;

    @BindView(R.id.btn_show_hide_password)
    ImageView btnShowHidePassword;

    Unbinder unbinder;

    /**
     * False until the first toggle, so the field starts masked and the first tap reveals it.
     */
    private boolean passwordVisible;

    /**
     * Null until onActivityCreated runs, so subclasses must not read it from onCreateView.
     */
    public PinCodeViewModel viewModel;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_setup_pin_code;
    }

    private void setupListeners() {
        // Returning true for Done or Next consumes the action, so the keyboard does not move focus
        // on; other actions fall through to default handling.
        TextView.OnEditorActionListener oncelistener = (v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT) {
                onSubmit();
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
                // Fires on every keystroke, including deletions, and passes the whole current text
                // rather than only the change.
                onPasswordTextChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public abstract void onPasswordTextChanged(CharSequence charSequence);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, not this fragment, so a value one step stores survives the
        // switch to the next step and is read by SetupPinCodeActivity.finishSetup.
        viewModel = new ViewModelProvider(getActivity()).get(PinCodeViewModel.class);
        SignInConfigStore.showKeyboard(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before setupListeners, which uses edtPassword.
        unbinder = ButterKnife.bind(this, root);
        setupListeners();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the fragment can outlive its view, and the next onCreateView
        // binds again.
        unbinder.unbind();
    }

    /**
     * Receives the clicks that BaseSetupPinCodeFragment_ViewBinding wires here: OK, show/hide and
     * Cancel.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_show_hide_password:
                togglePasswordVisibility();
                break;

            case R.id.tv_cancel:
                goBack();
                break;

            case R.id.tv_ok:
                onSubmit();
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
        // Moves the cursor to the end after the transformation changes, so typing continues after
        // the last digit.
        edtPassword.setSelection(edtPassword.getText().length());
    }

    public void goBack() {
        // Delegates to the host activity's back handling rather than removing this fragment
        // itself.
        getActivity().onBackPressed();
    }

    public abstract void onSubmit();
}
