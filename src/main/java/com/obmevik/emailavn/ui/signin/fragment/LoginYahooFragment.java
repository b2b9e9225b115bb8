/*
 * Builds the Yahoo sign-in screen and wires its controls to a shared LoginViewModel. onCreateView
 * inflates the layout, checks that every required child view exists, and stores most of them in a
 * LoginYahooBinding. onViewCreated reads that binding to turn the two help texts into clickable
 * links, attach a masking watcher to the password field and hook up the sign-in button. It then
 * observes the view model's validationResult for as long as the view lives. The binding is
 * assigned only in onCreateView, so onViewCreated depends on it having already run.
 */
package com.obmevik.emailavn.ui.signin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.emailonline.officemail.amoemail.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.AppPrefs;
import unnamed.EmptyClickListener;
import unnamed.Lazies;
import kotlin.LazyThreadSafetyMode;
import unnamed.LazyValue;
import unnamed.LoginViewModel;
import unnamed.LoginYahooBinding;
import unnamed.MaskConfig;
import unnamed.MaskTextWatcher;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ObserverWrapper;
import unnamed.FragmentOwnerProvider;
import unnamed.TextClickListener;
import unnamed.ViewExtensions;
import unnamed.ViewModelLazyInit;
import unnamed.YahooErrorsCallback;
import unnamed.YahooHelpListener;
import unnamed.YahooSignInListener;
import unnamed.nt4;

public final class LoginYahooFragment extends Fragment {
    /**
     * Null until onCreateView finishes. Each later read checks it and throws Kotlin's
     * uninitialized-property exception naming "binding", rather than failing later with a plain
     * NullPointerException.
     */
    public LoginYahooBinding binding;
    /**
     * Typed as Object and cast to LazyValue where it is read. LazyThreadSafetyMode.NONE means
     * there is no locking, so the first getValue must not race on two threads. Here only a
     * lifecycle callback reads it.
     */
    public final Object viewModelLazy;

    public LoginYahooFragment() {
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // Only the lazy holder is built here. The view model itself is not created until
        // onViewCreated first reads it, by which point the fragment is attached.
        this.viewModelLazy = Lazies.lazyWithMode(LazyThreadSafetyMode.NONE, new ViewModelLazyInit(this, ownerProvider));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_login_yahoo, container, false);
        // i9 always holds the ID of the view currently being looked up. When a lookup returns
        // null, the throw below can name exactly that view. For example, if edt_password is
        // absent, i9 is R.id.edt_password and the message ends with its resource name.
        int i9 = R.id.btn_sign_in;
        MaterialButton materialButton = (MaterialButton) AppPrefs.findView(R.id.btn_sign_in, inflate);
        if (materialButton != null) {
            i9 = R.id.edt_email;
            TextInputEditText textInputEditText = (TextInputEditText) AppPrefs.findView(R.id.edt_email, inflate);
            if (textInputEditText != null) {
                i9 = R.id.edt_password;
                TextInputEditText textInputEditText2 = (TextInputEditText) AppPrefs.findView(R.id.edt_password, inflate);
                if (textInputEditText2 != null) {
                    i9 = R.id.input_email;
                    TextInputLayout textInputLayout = (TextInputLayout) AppPrefs.findView(R.id.input_email, inflate);
                    if (textInputLayout != null) {
                        i9 = R.id.input_password;
                        TextInputLayout textInputLayout2 = (TextInputLayout) AppPrefs.findView(R.id.input_password, inflate);
                        if (textInputLayout2 != null) {
                            i9 = R.id.tv_generate_pass;
                            TextView textView = (TextView) AppPrefs.findView(R.id.tv_generate_pass, inflate);
                            if (textView != null) {
                                i9 = R.id.tv_how_generate_pass;
                                TextView textView2 = (TextView) AppPrefs.findView(R.id.tv_how_generate_pass, inflate);
                                if (textView2 != null) {
                                    i9 = R.id.tv_other_mail;
                                    // tv_other_mail and tv_title_sign_in must exist or inflation
                                    // fails, but neither is kept in the binding.
                                    if (((ImageView) AppPrefs.findView(R.id.tv_other_mail, inflate)) != null) {
                                        i9 = R.id.tv_title_sign_in;
                                        if (((TextView) AppPrefs.findView(R.id.tv_title_sign_in, inflate)) != null) {
                                            // The root is cast to ScrollView, so a layout whose
                                            // root is another type fails here with a
                                            // ClassCastException instead of the missing-view
                                            // message.
                                            this.binding = new LoginYahooBinding((ScrollView) inflate, materialButton, textInputEditText, textInputEditText2, textInputLayout, textInputLayout2, textView, textView2);
                                            return inflate;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. Nothing is assigned to binding
        // in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i9)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        LoginYahooBinding loginYahooBinding = this.binding;
        if (loginYahooBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        loginYahooBinding.root.setOnClickListener(new EmptyClickListener());
        LoginYahooBinding loginYahooBinding2 = this.binding;
        if (loginYahooBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView tvGeneratePass = loginYahooBinding2.tvGeneratePass;
        String string = getString(R.string.generate_an_app_password);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The text is formatted from the string resource first; the click listener on the same
        // view is added separately below.
        ViewExtensions.setClickableText(tvGeneratePass, string);
        LoginYahooBinding loginYahooBinding3 = this.binding;
        if (loginYahooBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        loginYahooBinding3.tvGeneratePass.setOnClickListener(new TextClickListener(this, 2));
        LoginYahooBinding loginYahooBinding4 = this.binding;
        if (loginYahooBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView tvHowGeneratePass = loginYahooBinding4.tvHowGeneratePass;
        String string2 = getString(R.string.how_to_login_yahoo);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        ViewExtensions.setClickableText(tvHowGeneratePass, string2);
        LoginYahooBinding loginYahooBinding5 = this.binding;
        if (loginYahooBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        loginYahooBinding5.tvHowGeneratePass.setOnClickListener(new YahooHelpListener(this));
        // Password input is masked with '*'
        MaskConfig maskConfig = new MaskConfig();
        maskConfig.maskSymbol = "*";
        // A fresh MaskConfig and watcher are made on each onViewCreated, so a re-created view
        // never shares a watcher with an old one.
        MaskTextWatcher maskTextWatcher = new MaskTextWatcher(maskConfig);
        LoginYahooBinding loginYahooBinding6 = this.binding;
        if (loginYahooBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        loginYahooBinding6.edtPassword.addTextChangedListener(maskTextWatcher);
        LoginYahooBinding loginYahooBinding7 = this.binding;
        if (loginYahooBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        loginYahooBinding7.btnSignIn.setOnClickListener(new YahooSignInListener(this));
        // This is the first read of the lazy holder, so the view model is created at this point.
        nt4 validationResult = ((LoginViewModel) ((LazyValue) this.viewModelLazy).getValue()).validationResult;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        YahooErrorsCallback loginStateCallback = new YahooErrorsCallback(this);
        // The observer is tied to the view's lifecycle owner, not the fragment's. When the view is
        // destroyed the observer is removed, so the callback cannot touch a stale binding. A
        // re-created view registers a new one.
        validationResult.observe(viewLifecycleOwner, new ObserverWrapper(loginStateCallback));
    }
}
