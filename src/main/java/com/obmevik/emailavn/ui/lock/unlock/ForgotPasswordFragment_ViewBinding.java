/*
 * Wires ForgotPasswordFragment's view: clicks on the root view, tv_send_me and tv_reset each go to
 * onClick through a debouncing listener. The fragment has no bound fields, so unbind only removes
 * the three listeners and drops the target, and it throws if it runs twice.
 */
package com.obmevik.emailavn.ui.lock.unlock;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.emailonline.officemail.amoemail.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  /**
   * Kept only so unbind can detach the listeners; no view is stored on the fragment.
   */
  private View viewRootView;

  private View viewTvSendMe;

  private View viewTvReset;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the method in that error.
    view = Utils.findRequiredView(source, R.id.rootView, "method 'onClick'");
    viewRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
        throw null;
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_me, "method 'onClick'");
    viewTvSendMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
        throw null;
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
        throw null;
      }
    });
  }

  @Override
  public void unbind() {
    // The target field itself marks the state: null means the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewRootView.setOnClickListener(null);
    viewRootView = null;
    viewTvSendMe.setOnClickListener(null);
    viewTvSendMe = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
  }
}
