package com.obmevik.emailavn.ui.changetheme.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.emailonline.officemail.amoemail.R;

import unnamed.ThemeColorAdapter;

/** One colour swatch of the theme list, with the mark shown on the selected theme. */
public final class ThemeColorAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ThemeColorAdapter adapter;
    public ImageView imgColor;
    public View viewSelectedItem;

    public ThemeColorAdapter$ViewHolder(ThemeColorAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imgColor = itemView.findViewById(R.id.img_color);
        viewSelectedItem = itemView.findViewById(R.id.view_selected_item);
    }
}
