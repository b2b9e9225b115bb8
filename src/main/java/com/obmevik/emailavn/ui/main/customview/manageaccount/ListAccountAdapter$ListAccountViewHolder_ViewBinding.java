/*
 * Binds one account row's card, email label and two avatar views into the holder's fields. It
 * routes taps on both the card and the remove button to the holder's onViewClicked(View), which
 * tells them apart by view id. The constructor does all lookups and listener setup. unbind,
 * allowed once, nulls the holder's fields, detaches both listeners and drops the kept views.
 */
package com.obmevik.emailavn.ui.main.customview.manageaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

public class ListAccountAdapter$ListAccountViewHolder_ViewBinding implements Unbinder {
  private ListAccountAdapter$ListAccountViewHolder target;

  private View viewCvContainer;

  private View viewBtnRemoveAccount;

  public ListAccountAdapter$ListAccountViewHolder_ViewBinding(
      final ListAccountAdapter$ListAccountViewHolder target, View source) {
    this.target = target;

    View view;
    // The card is both a field and a click target, so it is looked up once as a plain View. It is
    // then cast for the field, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.cv_container, "field 'cvContainer' and method 'onViewClicked'");
    target.cvContainer = Utils.castView(view, R.id.cv_container, "field 'cvContainer'", CardView.class);
    viewCvContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the holder can switch on its id. The remove button
        // below uses this same call.
        target.onViewClicked(v);
      }
    });
    target.tvEmailAddress = Utils.findRequiredViewAsType(source, R.id.tv_email_address, "field 'tvEmailAddress'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.imvAvatarLetter = Utils.findRequiredViewAsType(source, R.id.imv_avatar_letter, "field 'imvAvatarLetter'", ImageView.class);
    // The remove button has no holder field, so this binding keeps the only reference; unbind uses
    // it to clear the listener.
    view = Utils.findRequiredView(source, R.id.btn_remove_account, "method 'onViewClicked'");
    viewBtnRemoveAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ListAccountAdapter$ListAccountViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise touch views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvContainer = null;
    target.tvEmailAddress = null;
    target.imgAvatar = null;
    target.imvAvatarLetter = null;

    viewCvContainer.setOnClickListener(null);
    viewCvContainer = null;
    viewBtnRemoveAccount.setOnClickListener(null);
    viewBtnRemoveAccount = null;
  }
}
