/*
 * Binds a recent-search row's text label into the holder. It routes taps on the delete icon and on
 * the whole row container to the holder's onViewClicked(View), which must tell them apart by view
 * id. The constructor sets everything up. unbind, allowed once, nulls the label field and detaches
 * both listeners.
 */
package com.obmevik.emailavn.ui.main.customview.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecentSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecentSearchAdapter.ViewHolder target;

  /**
   * Neither clickable view has a holder field, so these two references are kept only so unbind can
   * remove their listeners.
   */
  private View viewImgDeleteSearch;

  private View viewRltItemContainer;

  public RecentSearchAdapter$ViewHolder_ViewBinding(final RecentSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvSearchString = Utils.findRequiredViewAsType(source, R.id.tv_search_string, "field 'tvSearchString'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_delete_search, "method 'onViewClicked'");
    viewImgDeleteSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second lookup reuses the local variable, which is why each view is saved to its own
    // field right after lookup.
    view = Utils.findRequiredView(source, R.id.rlt_item_container, "method 'onViewClicked'");
    viewRltItemContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecentSearchAdapter.ViewHolder target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchString = null;

    viewImgDeleteSearch.setOnClickListener(null);
    viewImgDeleteSearch = null;
    viewRltItemContainer.setOnClickListener(null);
    viewRltItemContainer = null;
  }
}
