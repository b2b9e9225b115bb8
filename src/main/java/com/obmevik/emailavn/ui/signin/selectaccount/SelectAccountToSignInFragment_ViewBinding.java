/*
 * Connects SelectAccountToSignInFragment to its inflated layout: the constructor looks up the
 * privacy link and the three provider buttons and routes their clicks to the fragment, and unbind
 * undoes that. Each view that gets a listener is kept in a field so unbind can detach it.
 */
package com.obmevik.emailavn.ui.signin.selectaccount;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.emailonline.officemail.amoemail.R;

public class SelectAccountToSignInFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which makes a second unbind call throw instead of running twice.
   */
  private SelectAccountToSignInFragment target;

  private View viewTvPrivacy;

  private View viewBtnOtherMail;

  private View viewBtnOutlook;

  private View viewBtnHotmail;

  public SelectAccountToSignInFragment_ViewBinding(final SelectAccountToSignInFragment target,
      View source) {
    this.target = target;

    View view;
    // The privacy link is optional in the layout
    view = source.findViewById(R.id.tv_privacy);
    // Assigned even when the lookup finds nothing, so tvPrivacy is null for a layout without the
    // link, and the listener below is attached only when the view exists.
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    if (view != null) {
      viewTvPrivacy = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    }
    // Required lookup: binding fails with an exception if the layout lacks btn_other_mail, and the
    // same holds for the two buttons after it.
    view = Utils.findRequiredView(source, R.id.btn_other_mail, "method 'onClick'");
    viewBtnOtherMail = view;
    // The debouncing listener drops clicks that arrive in quick succession, before the previous
    // one has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_outlook, "method 'onClick'");
    viewBtnOutlook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hotmail, "method 'onClick'");
    viewBtnHotmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAccountToSignInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrivacy = null;

    // Mirrors the conditional attach in the constructor; the three buttons need no check because
    // the constructor cannot finish without them.
    if (viewTvPrivacy != null) {
      viewTvPrivacy.setOnClickListener(null);
      viewTvPrivacy = null;
    }
    viewBtnOtherMail.setOnClickListener(null);
    viewBtnOtherMail = null;
    viewBtnOutlook.setOnClickListener(null);
    viewBtnOutlook = null;
    viewBtnHotmail.setOnClickListener(null);
    viewBtnHotmail = null;
  }
}
