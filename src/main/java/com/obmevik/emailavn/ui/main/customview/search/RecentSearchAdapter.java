package com.obmevik.emailavn.ui.main.customview.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevik.emailavn.data.entity.RecentSearch;
import com.emailonline.officemail.amoemail.R;

import java.util.List;

import unnamed.RecentSearchListener;

/**
 * Lists the searchString of each RecentSearch in items. items and listener are public fields set
 * from outside, and items must be non-null before the list asks for its count.
 */
public final class RecentSearchAdapter extends RecyclerView.Adapter {
    public List items;
    public RecentSearchListener listener;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecentSearchAdapter$ViewHolder holder = (RecentSearchAdapter$ViewHolder) viewHolder;
        // Holders are recycled, so the stored position must be rewritten on every bind.
        holder.position = position;
        // Reads through holder.adapter, which is this adapter for holders made by
        // onCreateViewHolder. Every element must be a RecentSearch.
        holder.tvSearchString.setText(((RecentSearch) holder.adapter.items.get(position)).searchString);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_search, parent, false);
        return new RecentSearchAdapter$ViewHolder(this, view);
    }
}
