/*
 * Fills a CustomRecyclerView's view fields from an inflated layout in the constructor and clears
 * them in unbind. Build it with the layout root as source, and unbind it at most once.
 */
package com.obmevik.emailavn.ui.customview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import unnamed.ViewFinder;

public class CustomRecyclerView_ViewBinding implements Unbinder {
  public CustomRecyclerView target;

  public CustomRecyclerView_ViewBinding(CustomRecyclerView target, View source) {
    this.target = target;

    // Each lookup uses a layout id plus a field description and casts the result to the field's
    // type.
    target.recyclerView = (RecyclerView) ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.flLoadingView = (ViewGroup) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'flLoadingView'", R.id.fl_loading_view), R.id.fl_loading_view, "field 'flLoadingView'", ViewGroup.class);
    target.tvEmptyText = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvEmptyText'", R.id.tv_empty_text), R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    // The empty-view container is stored as a plain View, so it needs no cast.
    target.llEmptyViewContainer = ViewFinder.findRequiredView(source, "field 'llEmptyViewContainer'", R.id.ll_empty_view_container);
    target.flAdsContainer = (ViewGroup) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'flAdsContainer'", R.id.fl_ads_container), R.id.fl_ads_container, "field 'flAdsContainer'", ViewGroup.class);
  }

  @Override
  public final void unbind() {
    CustomRecyclerView target = this.target;
    // A second unbind finds target already null and throws, so unbinding is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so later calls see the cleared state even though the
    // fields are nulled afterwards.
    this.target = null;

    target.recyclerView = null;
    target.flLoadingView = null;
    target.tvEmptyText = null;
    target.llEmptyViewContainer = null;
    target.flAdsContainer = null;
  }
}
