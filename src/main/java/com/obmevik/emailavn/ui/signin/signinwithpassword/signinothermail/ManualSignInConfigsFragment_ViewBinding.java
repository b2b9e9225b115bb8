/*
 * Connects ManualSignInConfigsFragment's annotated fields and click handler to the inflated
 * layout; ButterKnife.bind in the fragment's onCreateView produces this object as its Unbinder.
 * The constructor assigns each widget to its fragment field. It also gives six buttons a debounced
 * listener that forwards the clicked view to onViewClicked, which switches on the view's id. Each
 * button is kept in its own field so that unbind can detach its listener before nulling the
 * fragment fields.
 */
package com.obmevik.emailavn.ui.signin.signinwithpassword.signinothermail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmevik.emailavn.ui.signin.customview.SigningInView;
import com.emailonline.officemail.amoemail.R;

public class ManualSignInConfigsFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private ManualSignInConfigsFragment target;

    /**
     * Holds the sign-in button. The constructor's local variable named view shadows this field,
     * which is why the constructor writes this.view when it means the button.
     */
    private View view;

    /**
     * Holds the password toggle, which is both a bound field and a click target.
     */
    private View view1;

    private View view2;

    private View view3;

    private View view4;

    private View view5;

    public ManualSignInConfigsFragment_ViewBinding(ManualSignInConfigsFragment target, View source) {
        this.target = target;

        target.tvLoginFailed = Utils.b(source, R.id.tv_login_failed, "field 'tvLoginFailed'", TextView.class);
        target.edtEmail = Utils.b(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
        target.edtPassword = Utils.b(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        target.edtImapHost = Utils.b(source, R.id.edt_host, "field 'edtImapHost'", EditText.class);
        target.edtImapPort = Utils.b(source, R.id.edt_port, "field 'edtImapPort'", EditText.class);
        target.edtSmtpHost = Utils.b(source, R.id.edt_out_host, "field 'edtSmtpHost'", EditText.class);
        target.edtSmtpPort = Utils.b(source, R.id.edt_out_port, "field 'edtSmtpPort'", EditText.class);
        target.swSSL = Utils.b(source, R.id.sw_ssl, "field 'swSSL'", SwitchCompat.class);
        target.swStartTls = Utils.b(source, R.id.sw_start_tls, "field 'swStartTls'", SwitchCompat.class);
        target.splashScreenView = Utils.b(source, R.id.signing_in_view, "field 'splashScreenView'", SigningInView.class);
        // Looked up once as a plain View for the listener and then assigned to the ImageView
        // field, so one lookup serves both roles.
        View view = Utils.findRequiredView(source, R.id.btn_show_hide_password, "field 'btnShowHidePassword' and method 'onViewClicked'");
        target.btnShowHidePassword = Utils.a(view, R.id.btn_show_hide_password, "field 'btnShowHidePassword'", ImageView.class);
        view1 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession after one it
        // has just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFragmentTitle = Utils.b(source, R.id.tv_fragment_title, "field 'tvFragmentTitle'", TextView.class);
        view2 = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.btn_clear_text_email, "method 'onViewClicked'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view4 = Utils.findRequiredView(source, R.id.btn_clear_host, "method 'onViewClicked'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view5 = Utils.findRequiredView(source, R.id.btn_clear_host_out_going, "method 'onViewClicked'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        this.view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'onViewClicked'");
        this.view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ManualSignInConfigsFragment target = this.target;
        // A second unbind throws here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Fields are nulled after the view is gone, which is why the fragment's showSplashScreen
        // checks splashScreenView for null.
        target.tvLoginFailed = null;
        target.edtEmail = null;
        target.edtPassword = null;
        target.edtImapHost = null;
        target.edtImapPort = null;
        target.edtSmtpHost = null;
        target.edtSmtpPort = null;
        target.swSSL = null;
        target.swStartTls = null;
        target.splashScreenView = null;
        target.btnShowHidePassword = null;
        target.tvFragmentTitle = null;

        // Removes each listener so the detached views stop holding anonymous listeners that refer
        // to the fragment.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view.setOnClickListener(null);
        view = null;
    }
}
