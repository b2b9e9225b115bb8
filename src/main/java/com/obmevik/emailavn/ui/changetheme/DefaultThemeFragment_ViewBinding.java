/*
 * Binds DefaultThemeFragment's extra view on top of the parent binding. The constructor first lets
 * ThemeFragment_ViewBinding fill the inherited fields, then looks up tv_more_theme, stores it in
 * the fragment and routes its debounced clicks to onClickMoreTheme. unbind reverses these steps
 * and then hands over to the parent.
 */
package com.obmevik.emailavn.ui.changetheme;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.emailonline.officemail.amoemail.R;

public class DefaultThemeFragment_ViewBinding extends ThemeFragment_ViewBinding {
  /**
   * Kept apart from the parent's own target field and set to null by unbind, which is how a second
   * unbind is detected.
   */
  private DefaultThemeFragment target2;

  private View moreThemeView;

  public DefaultThemeFragment_ViewBinding(final DefaultThemeFragment target, View source) {
    super(target, source);

    this.target2 = target;

    View view = Utils.findRequiredView(source, R.id.tv_more_theme, "field 'tvMoreTheme' and method 'onClickMoreTheme'");
    target.tvMoreTheme = Utils.castView(view, R.id.tv_more_theme, "field 'tvMoreTheme'", TextView.class);
    this.moreThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMoreTheme();
      }
    });
  }

  @Override
  public void unbind() {
    DefaultThemeFragment target = this.target2;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;


    target.tvMoreTheme = null;

    this.moreThemeView.setOnClickListener(null);
    this.moreThemeView = null;

    // Runs last, so the parent clears the inherited fields and the save listener after this class
    // has cleared its own.
    super.unbind();
  }
}
