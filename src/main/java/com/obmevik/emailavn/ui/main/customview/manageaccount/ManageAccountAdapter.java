/*
 * Shows each account as a row with its email and an avatar, taking the rows from the items list
 * that AccountListConsumer fills. A row with a thumbnail URL loads the picture with Glide;
 * otherwise it shows a letter avatar built from the account's display info.
 */
package com.obmevik.emailavn.ui.main.customview.manageaccount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevik.emailavn.data.entity.Account;
import com.emailonline.officemail.amoemail.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

import unnamed.AppContextHolder;
import unnamed.AvatarBinder;
import unnamed.ImageLoader;
import unnamed.StringHelper;

public final class ManageAccountAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public ManageAccountOnNavigationView owner;


    public final int getItemCount() {
        return items.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ListAccountAdapter$ListAccountViewHolder holder = (ListAccountAdapter$ListAccountViewHolder) viewHolder;
        // The holder keeps its position and reads the account through its own adapter reference,
        // which onCreateViewHolder set to this adapter.
        holder.position = i;
        Account account = (Account) holder.adapter.items.get(i);
        holder.tvEmailAddress.setText(account.getAccountEmail());
        ImageLoader.prepare(account.getDisplayInfo());
        if(!StringHelper.isEmpty(account.getThumbnailUrl())){
            // With a thumbnail the letter avatar is hidden, and the load is skipped if the
            // application context or the image view is null.
            holder.imvAvatarLetter.setVisibility(View.GONE);

            Context context = AppContextHolder.instance.context;
            String imagePath = account.getThumbnailUrl();
            CircleImageView imageView = holder.imgAvatar;

            if (context != null && !StringHelper.isEmpty(imagePath) && imageView != null) {
                Glide.with(context).load(imagePath).into(imageView);
            }
        }
        else{
            // Without a thumbnail the letter avatar is shown again, since a reused row may have
            // hidden it.
            holder.imvAvatarLetter.setVisibility(View.VISIBLE);
            AvatarBinder.bind(holder.imvAvatarLetter, account.getDisplayInfo(), account.getAccountEmail(), null);
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_account, viewGroup, false);
        return new ListAccountAdapter$ListAccountViewHolder(this, itemView);
    }

}
