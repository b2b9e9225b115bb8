/*
 * Looks up the toolbar by id for SetupPinCodeActivity and stores it in toolBar; unbind nulls it
 * once and throws if the bindings are already cleared.
 */
package com.obmevik.emailavn.ui.lock.setup;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.emailonline.officemail.amoemail.R;

public class SetupPinCodeActivity_ViewBinding implements Unbinder {
  private SetupPinCodeActivity target;

  public SetupPinCodeActivity_ViewBinding(SetupPinCodeActivity target, View source) {
    this.target = target;

    // Throws if tool_bar is missing from the activity layout or is not a Toolbar.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SetupPinCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
  }
}
