/*
 * Binds UnlockByPasswordFragment to its view. The title, guide and password field are looked up
 * and stored. Show/hide, Cancel, OK and the forgot link are stored too and sent to onViewClicked,
 * each through a debouncing listener, so a quick double tap on OK checks the password once. unbind
 * nulls all seven fields and detaches the four listeners, and it throws if called again.
 */
package com.obmevik.emailavn.ui.lock.unlock;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.emailonline.officemail.amoemail.R;

public class UnlockByPasswordFragment_ViewBinding implements Unbinder {
  private UnlockByPasswordFragment target;

  /**
   * Each clickable view is kept here as well as on the fragment, because unbind nulls the
   * fragment's fields before removing the listeners.
   */
  private View viewBtnShowHidePassword;

  private View viewTvCancel;

  private View viewTvOk;

  private View viewTvForgetPass;

  public UnlockByPasswordFragment_ViewBinding(final UnlockByPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEnterPasswordGuide = Utils.findRequiredViewAsType(source, R.id.tv_enter_password_guide, "field 'tvEnterPasswordGuide'", TextView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    // The view is found once, checked as an ImageView for the field, and the same reference is
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_show_hide_password, "field 'btnShowHidePassword' and method 'onViewClicked'");
    target.btnShowHidePassword = Utils.castView(view, R.id.btn_show_hide_password, "field 'btnShowHidePassword'", ImageView.class);
    viewBtnShowHidePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_foget_pass is required here even though the fragment hides it; a hidden view still exists
    // in the layout.
    view = Utils.findRequiredView(source, R.id.tv_foget_pass, "field 'tvForgetPass' and method 'onViewClicked'");
    target.tvForgetPass = Utils.castView(view, R.id.tv_foget_pass, "field 'tvForgetPass'", TextView.class);
    viewTvForgetPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared first, so a second call sees null and throws.
    UnlockByPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvEnterPasswordGuide = null;
    target.edtPassword = null;
    target.btnShowHidePassword = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.tvForgetPass = null;

    // Removing the listeners lets the views drop their reference to this fragment.
    viewBtnShowHidePassword.setOnClickListener(null);
    viewBtnShowHidePassword = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvForgetPass.setOnClickListener(null);
    viewTvForgetPass = null;
  }
}
