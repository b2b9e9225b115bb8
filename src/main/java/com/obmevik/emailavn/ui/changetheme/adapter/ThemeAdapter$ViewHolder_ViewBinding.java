/*
 * Looks up a theme row's image and selection layout in source and stores them in the holder,
 * throwing IllegalStateException if either is missing or of the wrong type. unbind clears both
 * fields and fails if called a second time.
 */
package com.obmevik.emailavn.ui.changetheme.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.emailonline.officemail.amoemail.R;

public class ThemeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThemeAdapter$ViewHolder target;

  public ThemeAdapter$ViewHolder_ViewBinding(ThemeAdapter$ViewHolder target, View source) {
    this.target = target;

    target.imgTheme = Utils.findRequiredViewAsType(source, R.id.img_theme, "field 'imgTheme'", ImageView.class);
    target.llSelectedLayout =
        Utils.findRequiredViewAsType(source, R.id.ll_selected_layout, "field 'llSelectedLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ThemeAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call hit the check above.
    this.target = null;


    target.imgTheme = null;
    target.llSelectedLayout = null;
  }
}
