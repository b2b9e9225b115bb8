/*
 * Stores the toolbar found by id in UnlockAppActivity.toolBar and nulls it on unbind. A second
 * unbind throws, and a missing tool_bar throws at bind time.
 */
package com.obmevik.emailavn.ui.lock.unlock;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.emailonline.officemail.amoemail.R;

public class UnlockAppActivity_ViewBinding implements Unbinder {
  private UnlockAppActivity target;

  public UnlockAppActivity_ViewBinding(UnlockAppActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first, so the field can be nulled before the target's views are
    // cleared.
    UnlockAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
  }
}
