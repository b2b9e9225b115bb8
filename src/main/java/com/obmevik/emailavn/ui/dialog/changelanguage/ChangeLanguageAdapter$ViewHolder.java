package com.obmevik.emailavn.ui.dialog.changelanguage;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** One language row; a tap on it makes it the selected language. */
public final class ChangeLanguageAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public final ChangeLanguageAdapter adapter;
    public int position;
    public RadioButton cbCountry;
    public TextView tvCountry;

    public ChangeLanguageAdapter$ViewHolder(ChangeLanguageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    public final void onViewClicked() {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
