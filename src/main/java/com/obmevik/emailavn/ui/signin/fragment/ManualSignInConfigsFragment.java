/*
 * Shows a manual IMAP/SMTP account form, pre-filled from the email and password passed in the
 * fragment arguments. onCreateView inflates the layout, verifies its required child views and
 * keeps all of them in a SignInConfigsBinding. onViewCreated fills the email, server host, user
 * name and password fields and pairs each edit text with its input layout. It also hooks the
 * sign-in button and observes the view model's accountCheckState. Finally it sets up the two
 * security dropdowns from one shared three-item list and adapter. The chosen security option is
 * kept in the view model as an index into that list. That index and the dropdown text must stay in
 * step.
 */
package com.obmevik.emailavn.ui.signin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.emailonline.officemail.amoemail.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import unnamed.AdapterProvider;
import unnamed.AppPrefs;
import unnamed.EmailAddressUtilsKt;
import unnamed.FragmentOwnerProvider;
import unnamed.ImapSecurityClickListener;
import unnamed.Lazies;
import kotlin.LazyThreadSafetyMode;
import unnamed.LazyValue;
import unnamed.LoginViewModel;
import unnamed.ManualConfigErrorsCallback;
import unnamed.ManualConfigSignInListener;
import unnamed.ManualSignInListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ObserverWrapper;
import unnamed.SignInConfigsBinding;
import unnamed.SmtpSecurityClickListener;
import unnamed.SynchronizedLazyValue;
import unnamed.ViewExtensions;
import unnamed.ViewModelLazyInit;
import unnamed.nt4;

public final class ManualSignInConfigsFragment extends Fragment {
    /**
     * Assigned only in onCreateView. Every read in onViewCreated first checks it and throws an
     * uninitialized-property exception naming "binding" if it is still null.
     */
    public SignInConfigsBinding binding;
    /**
     * Lazily created LoginViewModel holder with no locking (mode NONE). It is read through
     * getViewModel, which casts it to LazyValue each time.
     */
    public final Object viewModelLazy;
    /**
     * Display texts for the security choice. The positions matter: the view model's imapSsl and
     * smtpSsl hold an index into this list, and onViewCreated pairs index 1 and 2 with the texts
     * at those positions. Reordering the list changes what each stored index means.
     */
    public final List<String> securityOptions;
    /**
     * Built once, under synchronization, on first getValue, then handed to both the IMAP and the
     * SMTP dropdown. Both therefore share one adapter instance.
     */
    public final SynchronizedLazyValue securityAdapter;

    public ManualSignInConfigsFragment() {
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // As with the security adapter, nothing is created here. The view model comes into being
        // on the first getViewModel call in onViewCreated.
        this.viewModelLazy = Lazies.lazyWithMode(LazyThreadSafetyMode.NONE, new ViewModelLazyInit(this, ownerProvider));
        this.securityOptions = CollectionsKt.listOf(new String[]{"None", "SSL/TLS", "StartTls"});
        this.securityAdapter = Lazies.lazySynchronized(new AdapterProvider(this, 3));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof ManualSignInListener) {
            ManualSignInListener listener = (ManualSignInListener) context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This changes the soft-input mode of the host activity's whole window, not just this
        // fragment's views. It is set in onCreate, before any view of this fragment exists, and is
        // not reset here when the fragment goes away.
        requireActivity().getWindow().setSoftInputMode(32);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_manual_sign_in_config, viewGroup, false);
        // i9 is updated before each lookup, so the exception at the end names whichever required
        // view was not found. For example, if smtp_ssl is missing, every earlier lookup succeeds,
        // i9 ends as R.id.smtp_ssl and the message names that resource.
        int i9 = R.id.btn_sign_in;
        MaterialButton materialButton = (MaterialButton) AppPrefs.findView(R.id.btn_sign_in, inflate);
        if (materialButton != null) {
            i9 = R.id.et_imap_name;
            TextInputEditText textInputEditText = (TextInputEditText) AppPrefs.findView(R.id.et_imap_name, inflate);
            if (textInputEditText != null) {
                i9 = R.id.et_imap_pass;
                TextInputEditText textInputEditText2 = (TextInputEditText) AppPrefs.findView(R.id.et_imap_pass, inflate);
                if (textInputEditText2 != null) {
                    i9 = R.id.et_imap_port;
                    TextInputEditText textInputEditText3 = (TextInputEditText) AppPrefs.findView(R.id.et_imap_port, inflate);
                    if (textInputEditText3 != null) {
                        i9 = R.id.et_imap_service;
                        TextInputEditText textInputEditText4 = (TextInputEditText) AppPrefs.findView(R.id.et_imap_service, inflate);
                        if (textInputEditText4 != null) {
                            i9 = R.id.et_smtp_name;
                            TextInputEditText textInputEditText5 = (TextInputEditText) AppPrefs.findView(R.id.et_smtp_name, inflate);
                            if (textInputEditText5 != null) {
                                i9 = R.id.et_smtp_pass;
                                TextInputEditText textInputEditText6 = (TextInputEditText) AppPrefs.findView(R.id.et_smtp_pass, inflate);
                                if (textInputEditText6 != null) {
                                    i9 = R.id.et_smtp_port;
                                    TextInputEditText textInputEditText7 = (TextInputEditText) AppPrefs.findView(R.id.et_smtp_port, inflate);
                                    if (textInputEditText7 != null) {
                                        i9 = R.id.et_smtp_service;
                                        TextInputEditText textInputEditText8 = (TextInputEditText) AppPrefs.findView(R.id.et_smtp_service, inflate);
                                        if (textInputEditText8 != null) {
                                            i9 = R.id.et_your_display_name;
                                            TextInputEditText textInputEditText9 = (TextInputEditText) AppPrefs.findView(R.id.et_your_display_name, inflate);
                                            if (textInputEditText9 != null) {
                                                i9 = R.id.et_your_email;
                                                TextInputEditText textInputEditText10 = (TextInputEditText) AppPrefs.findView(R.id.et_your_email, inflate);
                                                if (textInputEditText10 != null) {
                                                    i9 = R.id.imap_ssl;
                                                    TextInputLayout textInputLayout = (TextInputLayout) AppPrefs.findView(R.id.imap_ssl, inflate);
                                                    if (textInputLayout != null) {
                                                        i9 = R.id.input_email;
                                                        TextInputLayout textInputLayout2 = (TextInputLayout) AppPrefs.findView(R.id.input_email, inflate);
                                                        if (textInputLayout2 != null) {
                                                            i9 = R.id.input_imap_name;
                                                            TextInputLayout textInputLayout3 = (TextInputLayout) AppPrefs.findView(R.id.input_imap_name, inflate);
                                                            if (textInputLayout3 != null) {
                                                                i9 = R.id.input_imap_password;
                                                                TextInputLayout textInputLayout4 = (TextInputLayout) AppPrefs.findView(R.id.input_imap_password, inflate);
                                                                if (textInputLayout4 != null) {
                                                                    i9 = R.id.input_imap_port;
                                                                    TextInputLayout textInputLayout5 = (TextInputLayout) AppPrefs.findView(R.id.input_imap_port, inflate);
                                                                    if (textInputLayout5 != null) {
                                                                        i9 = R.id.input_imap_server;
                                                                        TextInputLayout textInputLayout6 = (TextInputLayout) AppPrefs.findView(R.id.input_imap_server, inflate);
                                                                        if (textInputLayout6 != null) {
                                                                            i9 = R.id.input_smtp_name;
                                                                            TextInputLayout textInputLayout7 = (TextInputLayout) AppPrefs.findView(R.id.input_smtp_name, inflate);
                                                                            if (textInputLayout7 != null) {
                                                                                i9 = R.id.input_smtp_password;
                                                                                TextInputLayout textInputLayout8 = (TextInputLayout) AppPrefs.findView(R.id.input_smtp_password, inflate);
                                                                                if (textInputLayout8 != null) {
                                                                                    i9 = R.id.input_smtp_port;
                                                                                    TextInputLayout textInputLayout9 = (TextInputLayout) AppPrefs.findView(R.id.input_smtp_port, inflate);
                                                                                    if (textInputLayout9 != null) {
                                                                                        i9 = R.id.input_smtp_server;
                                                                                        TextInputLayout textInputLayout10 = (TextInputLayout) AppPrefs.findView(R.id.input_smtp_server, inflate);
                                                                                        if (textInputLayout10 != null) {
                                                                                            i9 = R.id.smtp_ssl;
                                                                                            TextInputLayout textInputLayout11 = (TextInputLayout) AppPrefs.findView(R.id.smtp_ssl, inflate);
                                                                                            if (textInputLayout11 != null) {
                                                                                                // The root is cast to RelativeLayout; a layout with
                                                                                                // any other root type fails here with a
                                                                                                // ClassCastException.
                                                                                                RelativeLayout root = (RelativeLayout) inflate;
                                                                                                // Every found view is passed on, so the binding's
                                                                                                // field order must match the constructor's parameter
                                                                                                // order exactly. Swapping two TextInputEditText
                                                                                                // arguments would still compile but wire the wrong
                                                                                                // fields.
                                                                                                this.binding = new SignInConfigsBinding(root, materialButton, textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, textInputEditText5, textInputEditText6, textInputEditText7, textInputEditText8, textInputEditText9, textInputEditText10, textInputLayout, textInputLayout2, textInputLayout3, textInputLayout4, textInputLayout5, textInputLayout6, textInputLayout7, textInputLayout8, textInputLayout9, textInputLayout10, textInputLayout11);
                                                                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                return root;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if a lookup returned null. The binding stays unassigned and no view is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i9)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // requireArguments throws if the fragment was created without an arguments bundle. A
        // missing key yields the "" default, so both values are non-null, and an empty email or
        // password just skips its pre-fill block.
        String string = requireArguments().getString("BUNDLE_KEY_EMAIL", "");
        String string2 = requireArguments().getString("BUNDLE_KEY_PASSWORD", "");
        Intrinsics.checkNotNull(string);
        int length = string.length();
        if (length > 0) {
            String domain = EmailAddressUtilsKt.getDomainPart(string);
            String substringBefore = StringsKt.substringBefore(string, "@", string);
            SignInConfigsBinding signInConfigsBinding2 = this.binding;
            if (signInConfigsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            signInConfigsBinding2.etYourEmail.setText(string);
            SignInConfigsBinding signInConfigsBinding3 = this.binding;
            if (signInConfigsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            signInConfigsBinding3.etImapService.setText("imap.".concat(domain));
            SignInConfigsBinding signInConfigsBinding4 = this.binding;
            if (signInConfigsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            signInConfigsBinding4.etSmtpService.setText("smtp.".concat(domain));
            SignInConfigsBinding signInConfigsBinding5 = this.binding;
            if (signInConfigsBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            signInConfigsBinding5.etImapName.setText(substringBefore);
            SignInConfigsBinding signInConfigsBinding6 = this.binding;
            if (signInConfigsBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            signInConfigsBinding6.etSmtpName.setText(substringBefore);
        }
        Intrinsics.checkNotNull(string2);
        // The one password from the arguments goes into both the IMAP and the SMTP password
        // fields. An empty password leaves both untouched.
        if (string2.length() > 0) {
            SignInConfigsBinding signInConfigsBinding7 = this.binding;
            if (signInConfigsBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            signInConfigsBinding7.etImapPass.setText(string2);
            SignInConfigsBinding signInConfigsBinding8 = this.binding;
            if (signInConfigsBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            signInConfigsBinding8.etSmtpPass.setText(string2);
        }
        SignInConfigsBinding signInConfigsBinding9 = this.binding;
        if (signInConfigsBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputEditText textInputEditText = signInConfigsBinding9.etYourEmail;
        // Each edit text is passed together with its own TextInputLayout. A new field added to the
        // form needs a matching pair here.
        ViewExtensions.bindInputLayout(textInputEditText, signInConfigsBinding9.inputEmail);
        SignInConfigsBinding signInConfigsBinding11 = this.binding;
        if (signInConfigsBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputEditText textInputEditText2 = signInConfigsBinding11.etImapService;
        ViewExtensions.bindInputLayout(textInputEditText2, signInConfigsBinding11.inputImapServer);
        SignInConfigsBinding signInConfigsBinding13 = this.binding;
        if (signInConfigsBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputEditText textInputEditText3 = signInConfigsBinding13.etImapPort;
        ViewExtensions.bindInputLayout(textInputEditText3, signInConfigsBinding13.inputImapPort);
        SignInConfigsBinding signInConfigsBinding15 = this.binding;
        if (signInConfigsBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputEditText textInputEditText4 = signInConfigsBinding15.etImapName;
        ViewExtensions.bindInputLayout(textInputEditText4, signInConfigsBinding15.inputImapName);
        SignInConfigsBinding signInConfigsBinding17 = this.binding;
        if (signInConfigsBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputEditText textInputEditText5 = signInConfigsBinding17.etImapPass;
        ViewExtensions.bindInputLayout(textInputEditText5, signInConfigsBinding17.inputImapPassword);
        SignInConfigsBinding signInConfigsBinding19 = this.binding;
        if (signInConfigsBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputEditText textInputEditText6 = signInConfigsBinding19.etSmtpService;
        ViewExtensions.bindInputLayout(textInputEditText6, signInConfigsBinding19.inputSmtpServer);
        SignInConfigsBinding signInConfigsBinding21 = this.binding;
        if (signInConfigsBinding21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputEditText textInputEditText7 = signInConfigsBinding21.etSmtpPort;
        ViewExtensions.bindInputLayout(textInputEditText7, signInConfigsBinding21.inputSmtpPort);
        SignInConfigsBinding signInConfigsBinding23 = this.binding;
        if (signInConfigsBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputEditText textInputEditText8 = signInConfigsBinding23.etSmtpName;
        ViewExtensions.bindInputLayout(textInputEditText8, signInConfigsBinding23.inputSmtpName);
        SignInConfigsBinding signInConfigsBinding25 = this.binding;
        if (signInConfigsBinding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputEditText textInputEditText9 = signInConfigsBinding25.etSmtpPass;
        ViewExtensions.bindInputLayout(textInputEditText9, signInConfigsBinding25.inputSmtpPassword);
        SignInConfigsBinding signInConfigsBinding27 = this.binding;
        if (signInConfigsBinding27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listener receives the fragment itself. It has access to the binding and view model
        // through it rather than being handed field values.
        signInConfigsBinding27.btnSignIn.setOnClickListener(new ManualConfigSignInListener(this));
        nt4 accountCheckState = getViewModel().accountCheckState;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ManualConfigErrorsCallback multiActionCallback = new ManualConfigErrorsCallback(this);
        // Observed with the view's lifecycle owner, so the callback is removed when the view is
        // destroyed and re-registered when a new view is created. It therefore never writes into a
        // stale binding.
        accountCheckState.observe(viewLifecycleOwner, new ObserverWrapper(multiActionCallback));
        // Default IMAP security: index 1 ("SSL/TLS")
        getViewModel().imapSsl.setValue(1);
        SignInConfigsBinding signInConfigsBinding28 = this.binding;
        if (signInConfigsBinding28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = signInConfigsBinding28.imapSsl.getEditText();
        // getEditText can return null or a plain EditText. In either case the variable is null and
        // the text, adapter and item listener are all skipped for this dropdown.
        AutoCompleteTextView autoCompleteTextView = editText instanceof AutoCompleteTextView ? (AutoCompleteTextView) editText : null;
        List<String> list = this.securityOptions;
        if (autoCompleteTextView != null) {
            // The shown text is taken from securityOptions at the same index stored in the view
            // model. Changing one without the other would show one option while the view model
            // holds another.
            autoCompleteTextView.setText((CharSequence) list.get(1));
        }
        SynchronizedLazyValue adapterLazy = this.securityAdapter;
        if (autoCompleteTextView != null) {
            // getValue builds the adapter on first use; the SMTP dropdown below receives that same
            // instance.
            autoCompleteTextView.setAdapter((ArrayAdapter) adapterLazy.getValue());
        }
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setOnItemClickListener(new ImapSecurityClickListener(this));
        }
        // Default SMTP security: index 2 ("StartTls")
        getViewModel().smtpSsl.setValue(2);
        SignInConfigsBinding signInConfigsBinding29 = this.binding;
        if (signInConfigsBinding29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText2 = signInConfigsBinding29.smtpSsl.getEditText();
        AutoCompleteTextView autoCompleteTextView2 = editText2 instanceof AutoCompleteTextView ? (AutoCompleteTextView) editText2 : null;
        if (autoCompleteTextView2 != null) {
            autoCompleteTextView2.setText((CharSequence) list.get(2));
        }
        if (autoCompleteTextView2 != null) {
            autoCompleteTextView2.setAdapter((ArrayAdapter) adapterLazy.getValue());
        }
        if (autoCompleteTextView2 != null) {
            // A separate listener class from the IMAP one, so each dropdown can update its own
            // view-model field from the selected position.
            autoCompleteTextView2.setOnItemClickListener(new SmtpSecurityClickListener(this));
        }
    }

    /**
     * Each call casts and reads the same lazy holder, so the view model is created only on the
     * first call and every later call returns that instance. Calling it before the fragment is
     * attached would create the view model too early.
     */
    public final LoginViewModel getViewModel() {
        return (LoginViewModel) ((LazyValue) this.viewModelLazy).getValue();
    }
}
