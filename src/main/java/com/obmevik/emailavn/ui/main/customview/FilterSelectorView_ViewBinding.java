/*
 * Fills the four tab fields of a FilterSelectorView from its inflated layout and clears them again
 * on unbind; initViews reads these fields into its tab array, so they must be set first.
 */
package com.obmevik.emailavn.ui.main.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.emailonline.officemail.amoemail.R;

public class FilterSelectorView_ViewBinding implements Unbinder {
  private FilterSelectorView target;

  public FilterSelectorView_ViewBinding(FilterSelectorView target, View source) {
    this.target = target;

    target.itemAll = Utils.findRequiredViewAsType(source, R.id.item_all, "field 'itemAll'", TextView.class);
    target.unread = Utils.findRequiredViewAsType(source, R.id.unread, "field 'unread'", TextView.class);
    target.flagged = Utils.findRequiredViewAsType(source, R.id.flagged, "field 'flagged'", TextView.class);
    target.attached = Utils.findRequiredViewAsType(source, R.id.attached, "field 'attached'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterSelectorView target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAll = null;
    target.unread = null;
    target.flagged = null;
    target.attached = null;
  }
}
