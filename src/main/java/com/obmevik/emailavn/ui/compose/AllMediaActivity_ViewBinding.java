/*
 * Fills AllMediaActivity's six view fields from source. The info footer and empty view are stored
 * as plain View, and the rest use typed lookups; each lookup throws IllegalStateException naming
 * the field if the id is missing or the type differs. unbind clears every field and refuses a
 * second call. No listeners are attached here, because the toolbar and adapter callbacks are set
 * up in the activity itself.
 */
package com.obmevik.emailavn.ui.compose;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.emailonline.officemail.amoemail.R;

public class AllMediaActivity_ViewBinding implements Unbinder {
  private AllMediaActivity target;

  public AllMediaActivity_ViewBinding(AllMediaActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    target.tvQuantitySelect = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantitySelect'", TextView.class);
    target.tvAllSize = Utils.findRequiredViewAsType(source, R.id.tv_all_size, "field 'tvAllSize'", TextView.class);
    target.lnlInfoSelectFile = Utils.findRequiredView(source, R.id.lnl_info_select, "field 'lnlInfoSelectFile'");
    target.viewEmpty = Utils.findRequiredView(source, R.id.ll_empty_view_container, "field 'viewEmpty'");
  }

  @Override
  public void unbind() {
    AllMediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.mToolbar = null;
    target.rvMedia = null;
    target.tvQuantitySelect = null;
    target.tvAllSize = null;
    target.lnlInfoSelectFile = null;
    target.viewEmpty = null;
  }
}
