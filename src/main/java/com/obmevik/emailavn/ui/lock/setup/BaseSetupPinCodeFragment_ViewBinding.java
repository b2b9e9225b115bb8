/*
 * Connects a BaseSetupPinCodeFragment to its inflated view. The constructor looks up each view by
 * id, stores it in the fragment's fields and sends clicks on OK, show/hide and Cancel to
 * onViewClicked. unbind undoes this once, nulling the fields and removing the listeners, and
 * throws if it is called a second time.
 */
package com.obmevik.emailavn.ui.lock.setup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.emailonline.officemail.amoemail.R;

public class BaseSetupPinCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here marks the bindings as already cleared.
   */
  private BaseSetupPinCodeFragment target;

  /**
   * Click targets are kept here so unbind can detach their listeners after the fragment's fields
   * are nulled.
   */
  private View viewTvOk;

  private View viewBtnShowHidePassword;

  /**
   * Cancel has no field on the fragment, so this is the only reference unbind has to it.
   */
  private View viewTvCancel;

  public BaseSetupPinCodeFragment_ViewBinding(final BaseSetupPinCodeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or has another type; the
    // quoted text names the member in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.tvEnterPincodeGuide = Utils.findRequiredViewAsType(source, R.id.tv_enter_pincode_guide, "field 'tvEnterPincodeGuide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_hide_password, "field 'btnShowHidePassword' and method 'onViewClicked'");
    target.btnShowHidePassword = Utils.castView(view, R.id.btn_show_hide_password, "field 'btnShowHidePassword'", ImageView.class);
    viewBtnShowHidePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaseSetupPinCodeFragment target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtPassword = null;
    target.tvEnterPincodeGuide = null;
    target.tvOk = null;
    target.btnShowHidePassword = null;

    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewBtnShowHidePassword.setOnClickListener(null);
    viewBtnShowHidePassword = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
