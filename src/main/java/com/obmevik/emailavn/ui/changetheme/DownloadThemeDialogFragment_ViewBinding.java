/*
 * Connects a DownloadThemeDialogFragment to its inflated view. The constructor finds each of the
 * four required views in source and stores it in the fragment. For the cancel and hide buttons it
 * also keeps the view and attaches a debounced click listener that calls onViewClicked with the
 * clicked view. unbind may run once; it clears the fragment's fields and detaches both listeners.
 */
package com.obmevik.emailavn.ui.changetheme;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmevik.emailavn.ui.customview.HorizontalRefreshLayout;
import com.emailonline.officemail.amoemail.R;

public class DownloadThemeDialogFragment_ViewBinding implements Unbinder {
  private DownloadThemeDialogFragment target;

  private View cancelView;
  private View hideView;

  public DownloadThemeDialogFragment_ViewBinding(final DownloadThemeDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, if the
    // id is missing from source or the view has another type.
    target.horizontalRefreshView =
        Utils.findRequiredViewAsType(source, R.id.horizontal_refresh_view, "field 'horizontalRefreshView'", HorizontalRefreshLayout.class);
    target.flAdsContainer =
        Utils.findRequiredViewAsType(source, R.id.fl_ads_container, "field 'flAdsContainer'", FrameLayout.class);

    View view;

    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    this.cancelView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled.
    // Passing v lets the shared handler tell cancel from hide.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_hide, "field 'tvHide' and method 'onViewClicked'");
    target.tvHide = Utils.castView(view, R.id.tv_hide, "field 'tvHide'", TextView.class);
    this.hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadThemeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.horizontalRefreshView = null;
    target.flAdsContainer = null;
    target.tvCancel = null;
    target.tvHide = null;

    this.cancelView.setOnClickListener(null);
    this.cancelView = null;
    this.hideView.setOnClickListener(null);
    this.hideView = null;
  }
}
