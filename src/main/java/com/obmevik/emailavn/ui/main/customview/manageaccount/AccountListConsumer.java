/*
 * Receives the loaded account list on the main thread, drops the signed-in account, hands the rest
 * to the adapter and replays the fall-down layout animation.
 */
package com.obmevik.emailavn.ui.main.customview.manageaccount;

import android.text.TextUtils;
import android.view.animation.AnimationUtils;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;


public final class AccountListConsumer implements Consumer<Object> {

  private final ManageAccountOnNavigationView view;

  public AccountListConsumer(ManageAccountOnNavigationView view) {
    this.view = view;
  }

  public final void accept(Object o) {
    List accountList = (List) o;
    // The animation is set before the data swap so that scheduleLayoutAnimation below plays it
    // over the new rows.
    view.recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(view.recyclerView.getContext(), R.anim.layout_animation_fall_down));
    String currentAccountEmail = AccountRepository.getCurrentEmail();
    ArrayList accounts = new ArrayList<>();
    // The signed-in account is left out of the list
    for (Object aMData : accountList) {
      Account account = (Account) aMData;
      // TextUtils.equals is null-safe; with accounts A and B and A signed in, only B is kept.
      if (!TextUtils.equals(account.getAccountEmail(), currentAccountEmail)) {
        accounts.add(account);
      }
    }
    // The adapter gets a new list object rather than an edit of its old one, and then every row is
    // redrawn.
    view.adapter.items = accounts;
    view.adapter.notifyDataSetChanged();
    view.recyclerView.scheduleLayoutAnimation();
  }
}
