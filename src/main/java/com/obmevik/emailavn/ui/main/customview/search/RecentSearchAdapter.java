/*
 * Lists recent search strings and lets each row be reused or deleted. onCreateViewHolder inflates
 * a row and gives its holder the adapter. onBindViewHolder stores the bound position and shows the
 * row's text. The holder's click handler works on the adapter's shared items list and listener. A
 * delete removes the entry from the database on an IO thread and from the list at once, without
 * waiting for the database.
 */
package com.obmevik.emailavn.ui.main.customview.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevik.emailavn.data.entity.RecentSearch;
import com.emailonline.officemail.amoemail.R;

import java.util.List;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.obmevik.emailavn.ui.main.SearchFragment;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import unnamed.DatabaseHolder;

import unnamed.RecentSearchListener;

public final class RecentSearchAdapter extends RecyclerView.Adapter {
    /**
     * Holds RecentSearch objects, cast on every read; holders remove from it directly, so it must
     * be a mutable list.
     */
    public List items;
    /**
     * Cast to SearchFragment when a row is tapped, so it must be one or be null.
     */
    public RecentSearchListener listener;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Kept for the click handler; after a delete, notifyDataSetChanged rebinds every row so
        // the stored positions stay current.
        holder.position = position;
        holder.tvSearchString.setText(((RecentSearch) holder.adapter.items.get(position)).searchString);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_search, parent, false);
        return new ViewHolder(this, view);
    }

    /**
     * One recent search. A tap on the row searches its text again (it goes into the search field,
     * which searches as typed text does); the delete icon forgets it.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final RecentSearchAdapter adapter;
        public int position;
        public TextView tvSearchString;

        public ViewHolder(RecentSearchAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }

        public void onViewClicked(View view) {
            // Ignores a stale position, e.g. index 2 once the list has shrunk to two items.
            if (position >= adapter.items.size()) {
                return;
            }
            RecentSearch recentSearch = (RecentSearch) adapter.items.get(position);
            if (view.getId() == R.id.img_delete_search) {
                String searchString = recentSearch.searchString;
                Completable.fromAction(() -> DatabaseHolder.getInstance().database.recentSearchDao().delete(searchString))
                        .subscribeOn(Schedulers.io()).subscribe();
                // Removed right after the database delete is scheduled, so the row disappears
                // without waiting for that call to finish.
                adapter.items.remove(position);
                adapter.notifyDataSetChanged();
                return;
            }
            // Any click other than on the delete icon selects the row's text.
            SearchFragment fragment = (SearchFragment) adapter.listener;
            if (fragment != null && fragment.searchView != null) {
                fragment.searchView.setText(recentSearch.searchString);
                fragment.searchView.hideConditionViews();
                fragment.setDimVisible(false);
            }
        }
    }
}
