/*
 * Binds RecoverMailFragment to its view. It stores the email field and sends clicks on OK and on
 * the root view to onClick, each through a debouncing listener. unbind clears the field and both
 * listeners once and throws on a repeat call.
 */
package com.obmevik.emailavn.ui.lock.setup;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.emailonline.officemail.amoemail.R;

public class RecoverMailFragment_ViewBinding implements Unbinder {
  private RecoverMailFragment target;

  private View viewTvOk;

  /**
   * The root view gets a listener as well, so a tap on the layout's background also reaches
   * onClick.
   */
  private View viewRootView;

  public RecoverMailFragment_ViewBinding(final RecoverMailFragment target, View source) {
    this.target = target;

    View view;
    // Throws if et_email is absent or is not an EditText.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
        throw null;
      }
    });
    view = Utils.findRequiredView(source, R.id.rootView, "method 'onClick'");
    viewRootView = view;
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
    RecoverMailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;

    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewRootView.setOnClickListener(null);
    viewRootView = null;
  }
}
