/*
 * Binds the title, the dropdown arrow and the token field of a ReceptionInputView by id. It
 * attaches a BindingClickListener built with the view to the arrow, so clicks reach the view. The
 * arrow is kept in the view field so unbind can remove its click listener after clearing the
 * target's fields.
 */
package com.obmevik.emailavn.ui.compose.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import unnamed.BindingClickListener;
import unnamed.ViewFinder;

public class ReceptionInputView_ViewBinding implements Unbinder {
  public ReceptionInputView target;

  public View view;

  public ReceptionInputView_ViewBinding(final ReceptionInputView target, View source) {
    this.target = target;

    target.tvTitle = (TextView) ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the imgDropdown field and the click handler, so its description names
    // both.
    View view = ViewFinder.findRequiredView(source, "field 'imgDropdown' and method 'onViewClicked'", R.id.img_dropdown);
    target.imgDropdown = (ImageView) ViewFinder.castView(view, R.id.img_dropdown, "field 'imgDropdown'", ImageView.class);
    this.view = view;
    view.setOnClickListener(new BindingClickListener(target, 5));
    target.tokenCompleteView = (ReceptionTokenCompleteViews) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tokenCompleteView'", R.id.token_complete_view), R.id.token_complete_view, "field 'tokenCompleteView'", ReceptionTokenCompleteViews.class);
  }

  @Override
  public final void unbind() {
    ReceptionInputView target = this.target;
    // Only one unbind is allowed, because target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgDropdown = null;
    target.tokenCompleteView = null;

    // The listener was built with the target, so removing it stops clicks from reaching a view
    // that is no longer bound.
    view.setOnClickListener(null);
    view = null;
  }
}
