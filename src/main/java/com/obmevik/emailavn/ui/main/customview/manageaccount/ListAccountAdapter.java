/*
 * Shows each account as a RecyclerView row with its email and an avatar, and hands card taps and
 * remove taps to an AccountActionListener. setAccounts swaps in the caller's list and redraws
 * every row. Rows are built through getItemLayoutId and createViewHolder, then filled via
 * onBindViewHolder, bindHolder and the holder's bind. bind records the row position, and the click
 * handler uses that position to look up the account. The handler calls the listener directly, so
 * setListener must run before rows can be tapped.
 */
package com.obmevik.emailavn.ui.main.customview.manageaccount;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.utils.StringUtils;
import com.obmevik.emailavn.utils.AvatarUtils;
import com.core.adslib.sdk.openbeta.AppContext;
import com.emailonline.officemail.amoemail.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ListAccountAdapter extends RecyclerView.Adapter<ListAccountAdapter.ListAccountViewHolder> {
    /**
     * Starts empty so getItemCount is 0 before setAccounts. Afterwards it is the caller's own list
     * object, so the caller's later edits to it are read on the next bind.
     */
    List<Account> accounts = new ArrayList<>();
    AccountActionListener listener;

    public int getItemLayoutId() {
        return R.layout.item_list_account;
    }

    public ListAccountViewHolder createViewHolder(View view) {
        return new ListAccountViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public ListAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
    }

    public void setListener(AccountActionListener listener) {
        this.listener = listener;
    }

    public void setAccounts(List<Account> accounts) {
        // Passing null would make the next getItemCount throw. notifyDataSetChanged rebinds every
        // visible row from the new list.
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ListAccountViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(ListAccountViewHolder holder, int postion) {
        holder.bind(postion);
    }


    public class ListAccountViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_container)
        CardView cvContainer;
        @BindView(R.id.tv_email_address)
        TextView tvEmailAddress;
        @BindView(R.id.img_avatar)
        CircleImageView imgAvatar;
        @BindView(R.id.imv_avatar_letter)
        ImageView imvAvatarLetter;

        /**
         * Set on each bind and read by onViewClicked, so a tap acts on the account at the index
         * this row was last bound to.
         */
        private int position;

        public ListAccountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            this.position = position;
            Account account = accounts.get(position);
            tvEmailAddress.setText(account.getAccountEmail());
            String name = account.getDisplayInfo();
            // The letter drawable is always built: with a thumbnail URL it is the placeholder
            // passed to loadImage, and without one it is shown directly.
            Drawable drawable = AvatarUtils.createLetterDrawable(name);
            if (!StringUtils.isEmpty(account.getThumbnailUrl())) {
                // The letter view is hidden here and shown in the other branch. A recycled row
                // therefore never keeps the previous account's letter over a loaded photo.
                imvAvatarLetter.setVisibility(View.GONE);
                AvatarUtils.loadImage(AppContext.get().getContext(), account.getThumbnailUrl(), imgAvatar, drawable);
            } else {
                imvAvatarLetter.setVisibility(View.VISIBLE);
                imvAvatarLetter.setImageDrawable(drawable);
            }
        }

        @OnClick({R.id.btn_remove_account, R.id.cv_container})
        public void onViewClicked(View v) {
            // Both bound views share this handler. The card reports a selection, and the remove
            // button also passes the position recorded at bind time.
            switch (v.getId()) {
                case R.id.cv_container:
                    listener.onAccountSelected(accounts.get(position));
                    break;
                case R.id.btn_remove_account:
                    listener.onRemoveAccount(accounts.get(position), position);
                    break;
            }
        }
    }

    public interface AccountActionListener {
        void onRemoveAccount(Account account, int position);

        void onAccountSelected(Account account);
    }
}
