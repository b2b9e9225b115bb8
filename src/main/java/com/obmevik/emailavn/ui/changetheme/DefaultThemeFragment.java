/*
 * Extends the theme screen fragment with one more bound text view, which its binding class wires
 * to the click handler below.
 */
package com.obmevik.emailavn.ui.changetheme;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.emailonline.officemail.amoemail.R;

public class DefaultThemeFragment extends ThemeFragment {
  @BindView(R.id.tv_more_theme)
  TextView tvMoreTheme;

  @OnClick()
  public void onClickMoreTheme() {
    throw null;
  }
}
