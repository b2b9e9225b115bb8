/*
 * Base fragment for the theme screen. getLayoutId supplies fragment_theme to BaseFragment, and the
 * binding class fills the title, save button and recycler view fields and routes save clicks to
 * onClickSave.
 */
package com.obmevik.emailavn.ui.changetheme;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmevik.emailavn.ui.base.BaseFragment;
import com.emailonline.officemail.amoemail.R;

public class ThemeFragment extends BaseFragment {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_save)
  TextView tvSave;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_theme;
  }

  @OnClick()
  public void onClickSave() {
    throw null;
  }
}
