/*
 * Connects SignInWithPasswordFragment to its layout: the constructor finds each view, assigns the
 * fragment's fields and sends every bound click to onViewClicked, which picks the action from the
 * view id. Views the fragment both stores and listens to are looked up as required, as are the
 * back and clear buttons; six display views are optional and left null when absent. unbind
 * reverses all of this once.
 */
package com.obmevik.emailavn.ui.signin.signinwithpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmevik.emailavn.ui.signin.customview.SigningInView;
import com.emailonline.officemail.amoemail.R;

public class SignInWithPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind so a repeated unbind throws rather than clearing twice.
   */
  private SignInWithPasswordFragment target;

  /**
   * Each of these seven fields keeps a view that got a click listener, so unbind can remove it.
   */
  private View viewEdtEmail;

  private View viewEdtPassword;

  private View viewBtnSignIn;

  private View viewBtnShowHidePassword;

  private View viewTvCantSignIn;

  private View viewBtnBack;

  private View viewBtnClearTextEmail;

  public SignInWithPasswordFragment_ViewBinding(final SignInWithPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing required id makes the lookup throw with the field and method named in the message,
    // so a layout without edt_email fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.edt_email, "field 'edtEmail' and method 'onViewClicked'");
    // castView checks the found view against EditText; the same view object is also kept so its
    // listener can be detached.
    target.edtEmail = Utils.castView(view, R.id.edt_email, "field 'edtEmail'", EditText.class);
    viewEdtEmail = view;
    // The debouncing listener drops clicks that arrive in quick succession, before the previous
    // one has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Optional lookup: returns null instead of throwing when the layout lacks the id, so
    // flEnterEmailContainer can be null.
    target.flEnterEmailContainer = Utils.findOptionalViewAsType(source, R.id.fl_enter_email_container, "field 'flEnterEmailContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.edt_password, "field 'edtPassword' and method 'onViewClicked'");
    target.edtPassword = Utils.castView(view, R.id.edt_password, "field 'edtPassword'", EditText.class);
    viewEdtPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound the same optional way and given no listener, so nothing is stored for unbind.
    target.tvLoginFailed = Utils.findOptionalViewAsType(source, R.id.tv_login_failed, "field 'tvLoginFailed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onViewClicked'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", TextView.class);
    viewBtnSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_hide_password, "field 'btnShowHidePassword' and method 'onViewClicked'");
    target.btnShowHidePassword = Utils.castView(view, R.id.btn_show_hide_password, "field 'btnShowHidePassword'", ImageView.class);
    viewBtnShowHidePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four display views are optional too and get no listeners.
    target.signingInView = Utils.findOptionalViewAsType(source, R.id.signing_in_view, "field 'signingInView'", SigningInView.class);
    target.imgLogo = Utils.findOptionalViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvManualConfigs = Utils.findOptionalViewAsType(source, R.id.tv_manual_configs, "field 'tvManualConfigs'", TextView.class);
    target.tvFragmentTitle = Utils.findOptionalViewAsType(source, R.id.tv_fragment_title, "field 'tvFragmentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cant_sign_in, "field 'tvCantSignIn' and method 'onViewClicked'");
    target.tvCantSignIn = Utils.castView(view, R.id.tv_cant_sign_in, "field 'tvCantSignIn'", TextView.class);
    viewTvCantSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_back and btn_clear_text_email have no fragment field; they are looked up only so their
    // clicks reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_text_email, "method 'onViewClicked'");
    viewBtnClearTextEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInWithPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is reset, optional ones included; a field already null
    // simply stays null.
    target.edtEmail = null;
    target.flEnterEmailContainer = null;
    target.edtPassword = null;
    target.tvLoginFailed = null;
    target.btnSignIn = null;
    target.btnShowHidePassword = null;
    target.signingInView = null;
    target.imgLogo = null;
    target.tvManualConfigs = null;
    target.tvFragmentTitle = null;
    target.tvCantSignIn = null;

    // No null checks are needed here: each of these views came from a required lookup, so the
    // constructor could not have finished without them.
    viewEdtEmail.setOnClickListener(null);
    viewEdtEmail = null;
    viewEdtPassword.setOnClickListener(null);
    viewEdtPassword = null;
    viewBtnSignIn.setOnClickListener(null);
    viewBtnSignIn = null;
    viewBtnShowHidePassword.setOnClickListener(null);
    viewBtnShowHidePassword = null;
    viewTvCantSignIn.setOnClickListener(null);
    viewTvCantSignIn = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnClearTextEmail.setOnClickListener(null);
    viewBtnClearTextEmail = null;
  }
}
