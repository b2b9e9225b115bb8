/*
 * Shows the email-and-password sign-in form, with a second button that passes the typed
 * credentials to a manual IMAP setup screen. onCreateView inflates the layout and fills the
 * binding. onViewCreated attaches an editor-action listener and text watchers to both fields,
 * routes both buttons to onClick, and observes LoginViewModel's validationResult through
 * LoginObserver. onClick either launches PasswordSignInTask in this fragment's lifecycle scope or
 * navigates onward with the credentials in a Bundle. Both onClick and onViewCreated rely on the
 * binding that onCreateView sets.
 */
package com.obmevik.emailavn.ui.signin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.emailonline.officemail.amoemail.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.AppPrefs;
import unnamed.EditorActionListener;
import unnamed.EmailTextWatcher;
import unnamed.FragmentOwnerProvider;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.LoginListener;
import unnamed.LoginObserver;
import unnamed.LoginViewModel;
import unnamed.PasswordSignInTask;
import unnamed.NavigationHelper;
import unnamed.ObserverWrapper;
import unnamed.PasswordTextWatcher;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SignInWithPasswordBinding;
import kotlin.Lazy;
import unnamed.ViewModelLazyInit;

public final class SignInWithPasswordFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView; the null checks before each read throw through
     * Intrinsics.throwUninitializedPropertyAccessException if it has not been set.
     */
    public SignInWithPasswordBinding binding;
    /**
     * Holds a Kotlin Lazy of the LoginViewModel, built with a FragmentOwnerProvider; the view
     * model is created on the first getValue call, in onViewCreated.
     */
    public final Object viewModel;

    public SignInWithPasswordFragment() {
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // NONE mode skips synchronization, so reads must stay on one thread; the only read here is
        // in onViewCreated, which runs on the main thread.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInit(this, ownerProvider));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof LoginListener) {
            LoginListener listener = (LoginListener)context;
        }

    }

    @Override
    public final void onClick(View view) {
        // With a null view, viewId stays null, neither branch runs, and the click is ignored.
        Integer viewId = null;
        if (view != null) {
            viewId = view.getId();
        }

        // Every id other than btn_setup_imap lands in this branch; only btn_sign_in starts a task,
        // and any other id does nothing.
        if (viewId == null || viewId != R.id.btn_setup_imap) {
            if (viewId != null && viewId == R.id.btn_sign_in) {
                // Sign-in runs as a coroutine in this fragment's scope on the main thread, since it
                // reads the fields and sets their errors; the log-in itself runs in the background.
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Because the task runs in this fragment's lifecycle scope, it is cancelled when
                // the fragment is destroyed.
                PasswordSignInTask task = new PasswordSignInTask(this);
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (Function2) task);
            }
        } else {
            // The setup screen receives the typed email and password under BUNDLE_KEY_EMAIL and
            // BUNDLE_KEY_PASSWORD; String.valueOf turns an empty field's text into "".
            Bundle args = new Bundle();
            SignInWithPasswordBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            args.putString("BUNDLE_KEY_EMAIL", String.valueOf(((TextInputEditText)binding.edtEmail).getText()));
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            args.putString("BUNDLE_KEY_PASSWORD", String.valueOf(((TextInputEditText)binding.edtPassword).getText()));
            // The Bundle becomes the arguments of the destination reached through
            // action_manual_config.
            NavigationHelper.findNavController(this).navigate(R.id.action_manual_config, args);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_signin_with_password, container, false);
        // missingId follows each lookup; the first null result ends the chain, and the exception
        // below names that id.
        int missingId = R.id.btn_setup_imap;
        MaterialButton btnSetupImap;
        if ((btnSetupImap = (MaterialButton)AppPrefs.findChildViewById(missingId, view)) != null) {
            missingId = R.id.btn_sign_in;
            MaterialButton btnSignIn;
            if ((btnSignIn = (MaterialButton)AppPrefs.findChildViewById(missingId, view)) != null) {
                missingId = R.id.edt_email;
                TextInputEditText edtEmail;
                if ((edtEmail = (TextInputEditText)AppPrefs.findChildViewById(missingId, view)) != null) {
                    missingId = R.id.edt_password;
                    TextInputEditText edtPassword;
                    if ((edtPassword = (TextInputEditText)AppPrefs.findChildViewById(missingId, view)) != null) {
                        missingId = R.id.img_logo;
                        ImageView imgLogo;
                        // img_logo must exist for inflation to succeed, even though the binding
                        // does not keep it.
                        if ((imgLogo = (ImageView)AppPrefs.findChildViewById(missingId, view)) != null) {
                            missingId = R.id.input_email;
                            TextInputLayout inputEmail;
                            if ((inputEmail = (TextInputLayout)AppPrefs.findChildViewById(missingId, view)) != null) {
                                missingId = R.id.input_password;
                                TextInputLayout inputPassword;
                                if ((inputPassword = (TextInputLayout)AppPrefs.findChildViewById(missingId, view)) != null) {
                                    // The root of fragment_signin_with_password must be a
                                    // LinearLayout, or this cast throws ClassCastException.
                                    LinearLayout root = (LinearLayout)view;
                                    this.binding = new SignInWithPasswordBinding(root, btnSetupImap, btnSignIn, edtEmail, edtPassword, inputEmail, inputPassword);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, without the IMAP button the message ends in ":id/btn_setup_imap", the full
        // name returned by getResourceName.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // One EditorActionListener instance serves both the email and the password fields.
        EditorActionListener editorActionListener = new EditorActionListener(this, 1);
        SignInWithPasswordBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((TextInputEditText)binding.edtEmail).requestFocus();
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((TextInputEditText)binding.edtPassword).setOnEditorActionListener(editorActionListener);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((TextInputEditText)binding.edtEmail).setOnEditorActionListener(editorActionListener);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((TextInputEditText)binding.edtEmail).requestFocus();
        // The email and password fields each get their own text watcher, and both watchers are
        // built with this fragment.
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((TextInputEditText)binding.edtEmail).addTextChangedListener(new EmailTextWatcher(this));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((TextInputEditText)binding.edtPassword).addTextChangedListener(new PasswordTextWatcher(this));
        // Both buttons use this fragment as their listener, and onClick tells them apart by view
        // id.
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((MaterialButton)binding.btnSignIn).setOnClickListener(this);
        // After the buttons, validationResult is observed with the view lifecycle owner, so
        // LoginObserver stops receiving updates when the view is destroyed and is registered again
        // for each new view.
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((MaterialButton)binding.btnSetupImap).setOnClickListener(this);
        ((LoginViewModel)((Lazy)this.viewModel).getValue()).validationResult.observe(this.getViewLifecycleOwner(), new ObserverWrapper(new LoginObserver(this, 3)));
    }
}
