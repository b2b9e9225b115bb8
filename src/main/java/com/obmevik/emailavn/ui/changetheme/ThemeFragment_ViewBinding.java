/*
 * Fills ThemeFragment's three view fields from the inflated layout and attaches a debounced click
 * listener to the save button that calls onClickSave. DefaultThemeFragment_ViewBinding extends
 * this class, so this constructor runs first for that subclass too, and this unbind is reached
 * through its super call.
 */
package com.obmevik.emailavn.ui.changetheme;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.emailonline.officemail.amoemail.R;

public class ThemeFragment_ViewBinding implements Unbinder {
  private ThemeFragment target;

  private View saveView;

  public ThemeFragment_ViewBinding(final ThemeFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

    View view;

    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClickSave'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The save view is kept here because unbind must detach its listener after the fragment's own
    // field is cleared.
    this.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave();
      }
    });

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ThemeFragment target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.tvTitle = null;
    target.tvSave = null;
    target.recyclerView = null;

    this.saveView.setOnClickListener(null);
    this.saveView = null;
  }
}
