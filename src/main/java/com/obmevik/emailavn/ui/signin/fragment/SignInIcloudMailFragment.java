/*
 * Shows the iCloud sign-in form: email and password fields, a sign-in button, and a clickable link
 * about app-specific passwords. onCreateView inflates the layout and fills the binding.
 * onViewCreated wires up the link, the password masking, the initial focus and the button. It then
 * observes LoginViewModel's validationResult so that IcloudErrorsCallback can react to validation
 * results. The view model is created lazily, on its first use in onViewCreated, and that use
 * relies on the binding that onCreateView has already set.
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

import com.emailonline.officemail.amoemail.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.AppPrefs;
import unnamed.FragmentOwnerProvider;
import unnamed.IcloudErrorsCallback;
import unnamed.IcloudSignInListener;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.LoginViewModel;
import unnamed.MaskConfig;
import unnamed.MaskTextWatcher;
import unnamed.ObserverWrapper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SignInIcloudMailBinding;
import kotlin.Lazy;
import unnamed.TextClickListener;
import unnamed.ViewExtensions;
import unnamed.ViewModelLazyInit;

public final class SignInIcloudMailFragment extends Fragment {
    /**
     * Filled in onCreateView; reading it earlier throws through
     * Intrinsics.throwUninitializedPropertyAccessException.
     */
    public SignInIcloudMailBinding binding;
    /**
     * Holds a Kotlin Lazy of the LoginViewModel, cast back to Lazy at each use; nothing is built
     * until getValue is first called.
     */
    public final Object viewModel;

    public SignInIcloudMailFragment() {
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // LazyThreadSafetyMode.NONE does no locking, so the value must be read from one thread
        // only; here that is the main thread, in a lifecycle callback.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInit(this, ownerProvider));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_sign_in_icloud, container, false);
        // missingId tracks the current lookup, so the exception after the chain names the first
        // view that is absent.
        int missingId = R.id.btn_sign_in;
        MaterialButton btnSignIn;
        if ((btnSignIn = (MaterialButton)AppPrefs.findChildViewById(missingId, view)) != null) {
            missingId = R.id.edt_email;
            TextInputEditText edtEmail;
            if ((edtEmail = (TextInputEditText)AppPrefs.findChildViewById(missingId, view)) != null) {
                missingId = R.id.edt_password;
                TextInputEditText edtPassword;
                if ((edtPassword = (TextInputEditText)AppPrefs.findChildViewById(missingId, view)) != null) {
                    missingId = R.id.input_email;
                    TextInputLayout inputEmail;
                    if ((inputEmail = (TextInputLayout)AppPrefs.findChildViewById(missingId, view)) != null) {
                        missingId = R.id.input_password;
                        TextInputLayout inputPassword;
                        if ((inputPassword = (TextInputLayout)AppPrefs.findChildViewById(missingId, view)) != null) {
                            missingId = R.id.tv_generate_pass;
                            TextView tvGeneratePass;
                            if ((tvGeneratePass = (TextView)AppPrefs.findChildViewById(missingId, view)) != null) {
                                missingId = R.id.tv_other_mail;
                                ImageView tvOtherMail;
                                // tv_other_mail and tv_title_sign_in must both exist for inflation
                                // to succeed, even though the binding keeps neither of them.
                                if ((tvOtherMail = (ImageView)AppPrefs.findChildViewById(missingId, view)) != null) {
                                    missingId = R.id.tv_title_sign_in;
                                    TextView tvTitleSignIn;
                                    if ((tvTitleSignIn = (TextView)AppPrefs.findChildViewById(missingId, view)) != null) {
                                        // The root of fragment_sign_in_icloud must be a
                                        // ScrollView, or this cast throws ClassCastException.
                                        ScrollView root = (ScrollView)view;
                                        this.binding = new SignInIcloudMailBinding(root, btnSignIn, edtEmail, edtPassword, inputEmail, inputPassword, tvGeneratePass);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, a missing password field gives a message ending in ":id/edt_password", the
        // full name returned by getResourceName.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        SignInIcloudMailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        TextView tvGeneratePass = (TextView)binding.tvGeneratePass;
        // The label comes from string resources; checkNotNullExpressionValue fails fast if
        // getString returns null, before ViewExtensions.setClickableText receives the text.
        String text = this.getString(R.string.lbl_generate_an_app_specific_password);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        ViewExtensions.setClickableText(tvGeneratePass, text);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((TextView)binding.tvGeneratePass).setOnClickListener(new TextClickListener(this, 4));
        // The watcher uses an asterisk as its mask symbol and is attached to the password field
        // only.
        MaskConfig maskConfig = new MaskConfig();
        maskConfig.maskSymbol = "*";
        MaskTextWatcher maskWatcher = new MaskTextWatcher(maskConfig);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((TextInputEditText)binding.edtPassword).addTextChangedListener(maskWatcher);
        // Focus starts in the email field, so typing begins there.
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((TextInputEditText)binding.edtEmail).requestFocus();
        // The validationResult observer is tied to the view lifecycle owner, so
        // IcloudErrorsCallback stops receiving updates when the view is destroyed and is added
        // again for each new view.
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((MaterialButton)binding.btnSignIn).setOnClickListener(new IcloudSignInListener(this));
        ((LoginViewModel)((Lazy)this.viewModel).getValue()).validationResult.observe(this.getViewLifecycleOwner(), new ObserverWrapper(new IcloudErrorsCallback(this)));
    }
}
