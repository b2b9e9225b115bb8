/*
 * Shows a list of language names as rows, each with a text label and a checkbox. Only the row at
 * selectedPosition is shown as checked and enabled. The caller fills the list and the selection
 * through public fields before the list is shown.
 */
package com.obmevik.emailavn.ui.dialog.changelanguage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;

public final class ChangeLanguageAdapter extends RecyclerView.Adapter {

    public ArrayList<String> languages;
    public int selectedPosition;

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
        ChangeLanguageAdapter$ViewHolder holder = (ChangeLanguageAdapter$ViewHolder) holder_;
        holder.position = position;
        ChangeLanguageAdapter adapter = holder.adapter;
        holder.tvCountry.setText(adapter.languages.get(position));
        // Only the row whose index equals selectedPosition gets a checked, enabled checkbox. Every
        // other row is unchecked and disabled, so at most one row ever looks selected.
        boolean isSelected = position == adapter.selectedPosition;
        holder.cbCountry.setEnabled(isSelected);
        holder.cbCountry.setChecked(isSelected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.item_change_language, parent, false);
        RecyclerView.ViewHolder holder = new ChangeLanguageAdapter$ViewHolder(this, view);

        return holder;
    }
}
