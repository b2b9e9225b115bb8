/*
 * Finds the label, delete icon and avatar by id in the source view and stores them in the token's
 * fields. Each lookup carries a description of its field for ViewFinder. unbind clears the fields
 * again and may run only once.
 */
package com.obmevik.emailavn.ui.compose.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import unnamed.ViewFinder;

public class ItemTokenView_ViewBinding implements Unbinder {
  public ItemTokenView target;

  public ItemTokenView_ViewBinding(ItemTokenView target, View source) {
    this.target = target;

    target.tvEmail = (TextView) ViewFinder.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.imgDelete = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'imgDelete'", R.id.img_delete), R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imvAvatar = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'imvAvatar'", R.id.imv_avatar), R.id.imv_avatar, "field 'imvAvatar'", ImageView.class);
  }

  @Override
  public final void unbind() {
    ItemTokenView target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails here instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;
    target.imgDelete = null;
    target.imvAvatar = null;
  }
}
