/*
 * Looks up one language row's radio button, label and clickable container in the given item view
 * and stores the first two in the holder's fields. Taps on the container call the holder's
 * no-argument onViewClicked. unbind undoes this once: it nulls the holder's fields and detaches
 * the listener. A second unbind throws.
 */
package com.obmevik.emailavn.ui.dialog.changelanguage;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

/**
 * Wires the radio button, the label and the row click for ChangeLanguageAdapter$ViewHolder when
 * ButterKnife.bind runs in its constructor.
 */
public class ChangeLanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeLanguageAdapter$ViewHolder target;

  /**
   * This is the only reference to the clickable row kept anywhere in this class, since the holder
   * has no field for it; unbind needs it to detach the listener.
   */
  private View viewItemChangeLanguage;

  public ChangeLanguageAdapter$ViewHolder_ViewBinding(final ChangeLanguageAdapter$ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail right away when the id is missing from the inflated layout, so a
    // layout without these ids cannot reach a half-bound holder.
    target.cbCountry = Utils.findRequiredViewAsType(source, R.id.cb_country, "field 'cbCountry'", RadioButton.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_change_language, "method 'onViewClicked'");
    viewItemChangeLanguage = view;
    // Row clicks reach onViewClicked only through DebouncingOnClickListener.doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeLanguageAdapter$ViewHolder target = this.target;
    // A null target marks bindings already cleared, so a repeated unbind fails instead of calling
    // into views it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCountry = null;
    target.tvCountry = null;

    viewItemChangeLanguage.setOnClickListener(null);
    viewItemChangeLanguage = null;
  }
}
