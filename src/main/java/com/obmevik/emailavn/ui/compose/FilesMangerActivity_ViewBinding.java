/*
 * Attaches the views of FilesMangerActivity's layout to its fields and detaches them again.
 */
package com.obmevik.emailavn.ui.compose;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmevik.emailavn.ui.detail.customview.EmptyRecyclerView;
import com.emailonline.officemail.amoemail.R;

public class FilesMangerActivity_ViewBinding implements Unbinder {

  private FilesMangerActivity target;

  /**
   * Each lookup is required, so a missing id or wrong view type fails here with the field name in
   * the message rather than as a later null field.
   */
  public FilesMangerActivity_ViewBinding(FilesMangerActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.lnlInfoFilesSelect = Utils.findRequiredView(source, R.id.lnl_info_select, "field 'lnlInfoFilesSelect'");
    target.tvQuantitySelect = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantitySelect'", TextView.class);
    target.tvAllSizeSelect = Utils.findRequiredViewAsType(source, R.id.tv_all_size, "field 'tvAllSizeSelect'", TextView.class);
    target.rvFiles = Utils.findRequiredViewAsType(source, R.id.rv_files, "field 'rvFiles'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    FilesMangerActivity target = this.target;
    // Unbinding twice throws; the local copy lets the fields be cleared after this.target is set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.viewEmpty = null;
    target.lnlInfoFilesSelect = null;
    target.tvQuantitySelect = null;
    target.tvAllSizeSelect = null;
    target.rvFiles = null;
  }
}
