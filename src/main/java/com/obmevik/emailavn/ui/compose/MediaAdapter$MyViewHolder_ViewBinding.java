/*
 * Binds the three image views of a media list row and routes taps on the row's container to
 * MediaAdapter.MyViewHolder.onClick.
 */
package com.obmevik.emailavn.ui.compose;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.emailonline.officemail.amoemail.R;

public class MediaAdapter$MyViewHolder_ViewBinding implements Unbinder {

  private MediaAdapter.MyViewHolder target;
  private View containerView;

  public MediaAdapter$MyViewHolder_ViewBinding(MediaAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.imv_thumbnail, "field 'imgThumbnail'", ImageView.class);
    target.imvIsVideo = Utils.findRequiredViewAsType(source, R.id.imv_is_video, "field 'imvIsVideo'", ImageView.class);
    target.imvSelect = Utils.findRequiredViewAsType(source, R.id.imv_select, "field 'imvSelect'", ImageView.class);
    containerView = Utils.findRequiredView(source, R.id.cv_container, "method 'onClick'");
    // DebouncingOnClickListener suppresses rapid repeat taps before forwarding the click to the
    // holder.
    containerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    MediaAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgThumbnail = null;
    target.imvIsVideo = null;
    target.imvSelect = null;

    // The container listener is removed on unbind so the view no longer holds a reference to the
    // old holder.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
