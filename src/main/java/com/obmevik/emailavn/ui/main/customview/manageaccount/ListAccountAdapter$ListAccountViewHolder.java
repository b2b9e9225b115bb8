package com.obmevik.emailavn.ui.main.customview.manageaccount;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.ui.customview.MainNavigationView;
import com.emailonline.officemail.amoemail.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.AccountSwitcher;
import unnamed.ManageAccountClickListener;

/** One other signed-in account in the drawer: a tap makes it the current one, the cross removes it after asking. */
public final class ListAccountAdapter$ListAccountViewHolder extends RecyclerView.ViewHolder {
    public final ManageAccountAdapter adapter;
    public int position;
    public CardView cvContainer;
    public TextView tvEmailAddress;
    public CircleImageView imgAvatar;
    public ImageView imvAvatarLetter;

    public ListAccountAdapter$ListAccountViewHolder(ManageAccountAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    public final void onViewClicked(View view) {
        ManageAccountOnNavigationView owner = adapter.owner;
        Account account = (Account) adapter.items.get(position);
        if (view.getId() == R.id.cv_container) {
            AccountSwitcher.switchTo(((MainNavigationView) owner.listener).getMainActivity(), account);
        } else if (view.getId() == R.id.btn_remove_account) {
            new AlertDialog.Builder(view.getContext())
                    .setMessage(R.string.str_remove_account)
                    .setPositiveButton(R.string.str_ok, new ManageAccountClickListener(owner, account))
                    .setNegativeButton(R.string.str_cancel, null)
                    .show();
        }
    }
}
