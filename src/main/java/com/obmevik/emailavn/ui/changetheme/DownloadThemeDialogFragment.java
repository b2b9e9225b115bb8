/*
 * Dialog fragment with a horizontal refresh view, an ads container and two text buttons. Its
 * binding class fills these fields and sends clicks on both buttons to one shared handler, which
 * receives the clicked view.
 */
package com.obmevik.emailavn.ui.changetheme;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmevik.emailavn.ui.base.BaseDialogFragment;
import com.obmevik.emailavn.ui.customview.HorizontalRefreshLayout;
import com.emailonline.officemail.amoemail.R;

public class DownloadThemeDialogFragment extends BaseDialogFragment {

  @BindView(R.id.horizontal_refresh_view)
  HorizontalRefreshLayout horizontalRefreshView;
  @BindView(R.id.fl_ads_container)
  FrameLayout flAdsContainer;
  @BindView(R.id.tv_cancel)
  TextView tvCancel;
  @BindView(R.id.tv_hide)
  TextView tvHide;

  @OnClick({R.id.tv_cancel, R.id.tv_hide})
  public void onViewClicked(View view) {
    throw null;
  }
}
