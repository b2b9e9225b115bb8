/*
 * Binds the dialog's four display views by id into its fields and routes clicks on the remove
 * button to a DialogClickListener built with the dialog. The button is looked up only for its
 * click handler and is kept in the view field so unbind can detach it. unbind may run once, and it
 * nulls the target, the four fields and the stored button.
 */
package com.obmevik.emailavn.ui.compose.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ViewFinder;
import unnamed.DialogClickListener;

public class RemoveInputMailDialog_ViewBinding implements Unbinder {
  public RemoveInputMailDialog target;

  public View view;

  public RemoveInputMailDialog_ViewBinding(final RemoveInputMailDialog target, View source) {
    this.target = target;

    // The other lookups use a separate find then cast; each one carries a description of its field
    // for ViewFinder.
    target.imgAvatar = (CircleImageView) ViewFinder.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.imvLetter = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'imvLetter'", R.id.imv_avatar_letter), R.id.imv_avatar_letter, "field 'imvLetter'", ImageView.class);
    target.tvDisplayName = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvDisplayName'", R.id.tv_full_name), R.id.tv_full_name, "field 'tvDisplayName'", TextView.class);
    target.tvEmailAdress = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvEmailAdress'", R.id.tv_email_address), R.id.tv_email_address, "field 'tvEmailAdress'", TextView.class);
    // No field holds the button, so the description names only the method.
    View view = ViewFinder.findRequiredView(source, "method 'onClick'", R.id.btn_remove);
    this.view = view;
    view.setOnClickListener(new DialogClickListener(target, 4));
  }

  @Override
  public final void unbind() {
    RemoveInputMailDialog target = this.target;
    // A second unbind fails here because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.imvLetter = null;
    target.tvDisplayName = null;
    target.tvEmailAdress = null;

    // The listener holds the dialog, so detaching it drops the button's reference to the dialog.
    view.setOnClickListener(null);
    view = null;
  }
}
