/*
 * RecyclerView row holder for a theme grid item, holding a theme image and a selection layout that
 * ThemeAdapter$ViewHolder_ViewBinding fills from the row view.
 */
package com.obmevik.emailavn.ui.changetheme.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.emailonline.officemail.amoemail.R;

public class ThemeAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


  @BindView(R.id.img_theme)
  ImageView imgTheme;
  @BindView(R.id.ll_selected_layout)
  RelativeLayout llSelectedLayout;

  protected ThemeAdapter$ViewHolder() {
    super(null);
  }

  @Override
  public void onClick(View view) {
  }
}
