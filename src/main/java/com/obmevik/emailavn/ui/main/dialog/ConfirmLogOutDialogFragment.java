/*
 * Confirms signing an account out. OK closes the dialog and, when logOutTask is set, reads the
 * activity and account from it and sets the view model's signOutState to START. It then launches a
 * sign-out coroutine chosen by whether the account is the current one and by its type. If the
 * account list or current account is missing, the state goes to ERROR and nothing is launched.
 * Results come back through callbacks tied to the view model, not through this fragment; Cancel
 * only closes the dialog.
 */
package com.obmevik.emailavn.ui.main.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import unnamed.AccountMatcher;
import com.obmevik.emailavn.ui.base.BaseDialogFragment;
import unnamed.CallbackDispatcher2;
import unnamed.DispatchFunction;
import unnamed.ImapFlagTask;
import unnamed.ImapSignOutTask;
import unnamed.LiveSource;
import unnamed.Logger;
import unnamed.MailSearchViewModel;
import unnamed.OperationState;
import unnamed.OperationStatus;
import unnamed.SignOutTask;

public class ConfirmLogOutDialogFragment extends BaseDialogFragment {
    public Unbinder unbinder;
    /**
     * Its context must be a MainActivity and its payload an Account; while it is null, OK only
     * closes the dialog.
     */
    public ImapFlagTask logOutTask;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_log_out_dialog, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; a second unbind would throw.
        this.unbinder.unbind();
    }

    @OnClick
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_ok) {
            // Closed first, so the dialog goes away before any sign-out work starts.
            dismissDialog();
            ImapFlagTask imapFlagTask = this.logOutTask;
            if (imapFlagTask != null) {
                MainActivity mainActivity = (MainActivity) imapFlagTask.context;
                Account accountToLogOut = (Account) imapFlagTask.payload;
                MailSearchViewModel mainViewModel = mainActivity.getCalendarViewModel();
                LiveSource currentAccount = mainViewModel.accountEmail;
                LiveSource state = mainViewModel.signOutState;
                // START is set before the check below, so observers see START and then ERROR when
                // data is missing.
                state.setValue(new OperationStatus(OperationState.START, false, null));
                LiveSource accountList = mainViewModel.accounts;
                if (accountList.getValue() == null || currentAccount.getValue() == null) {
                    state.setValue(new OperationStatus(OperationState.ERROR, false, null));
                    return;
                }
                String accountEmail = accountToLogOut.getAccountEmail();
                Object current = currentAccount.getValue();
                Intrinsics.checkNotNull(current);
                // Compared by email string; areEqual also handles a null email on either side.
                boolean isCurrentAccount = Intrinsics.areEqual(accountEmail, ((Account) current).getAccountEmail());
                Object accounts = accountList.getValue();
                Intrinsics.checkNotNull(accounts);
                // A copy, so the removal below does not touch the list held in the view model.
                ArrayList<Account> otherAccounts = new ArrayList<>((Collection<Account>) accounts);
                if (isCurrentAccount) {
                    // Filters out entries matched against the signed-out account, leaving the
                    // accounts that can be switched to.
                    otherAccounts.removeIf((new AccountMatcher(accountToLogOut, 2))::invoke);
                    // Null when no other account is left: the main screen then goes to sign-in.
                    Account accountThatSignOutSuccess = (Account) CollectionsKt.firstOrNull(otherAccounts);
                    // For the current account, type 1 runs SignOutTask and any other type
                    // ImapSignOutTask; both get true and a DispatchFunction carrying the next
                    // account.
                    if (accountToLogOut.getAccountType() == 1) {
                        DispatchFunction switchCallback = new DispatchFunction(2, mainViewModel, accountThatSignOutSuccess);
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        // Each sign-out task is launched on a scope built from the IO dispatcher.
                        // Its callback, not this method, reports the outcome.
                        Logger.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new SignOutTask(accountToLogOut, true, switchCallback, null), 3);
                        return;
                    }
                    DispatchFunction imapSwitchCallback = new DispatchFunction(2, mainViewModel, accountThatSignOutSuccess);
                    CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
                    Logger.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new ImapSignOutTask(accountToLogOut, true, imapSwitchCallback, null), 3);
                    return;
                }
                int accountType = accountToLogOut.getAccountType();
                // For a non-current account, type 1 uses SignOutTask and any other type
                // ImapSignOutTask (type 4's remote sign-out has no push endpoint to call here, so it
                // is the local one). Each is given false.
                if (accountType != 1) {
                    if (accountType != 4) {
                        // Not the current account, so no next account is passed; the callback
                        // wraps only the view model.
                        CallbackDispatcher2 imapCallback = new CallbackDispatcher2(mainViewModel, 3);
                        CoroutineDispatcher dispatcher3 = Dispatchers.getDefault();
                        Logger.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new ImapSignOutTask(accountToLogOut, false, imapCallback, null), 3);
                        return;
                    }
                    CallbackDispatcher2 remoteCallback = new CallbackDispatcher2(mainViewModel, 3);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    Logger.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new ImapSignOutTask(accountToLogOut, false, remoteCallback, null), 3);
                    return;
                }
                CallbackDispatcher2 signOutCallback = new CallbackDispatcher2(mainViewModel, 3);
                CoroutineDispatcher dispatcher4 = Dispatchers.getDefault();
                Logger.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new SignOutTask(accountToLogOut, false, signOutCallback, null), 3);
            }
        } else if (view.getId() == R.id.btn_cancel) {
            // Cancel only closes the dialog; no state is set.
            dismissDialog();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background keeps the platform's default dialog background from
        // being drawn around the layout.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }
}
