package com.obmevik.emailavn.data.local;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.utils.Utils;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.DatabaseHolder;
import unnamed.PrefUtils;

/**
 * The signed-in accounts (the Account table) and the current one (the prefs "CURRENT_ACCOUNT" and
 * "CURRENT_ACCOUNT_EMAIL").
 */
public final class AccountRepository {
    private AccountRepository() {
    }

    /** The current account, or a blank Account when none is signed in. */
    public static Account getCurrentAccount() {
        return Utils.getCurrentAccount();
    }

    /** The address of the current account, or "" when none is signed in. */
    public static String getCurrentEmail() {
        return PrefUtils.getStringPref(AppContextHolder.instance.context, "CURRENT_ACCOUNT_EMAIL", "");
    }

    /** Stores the account and makes it the current one; blocks until stored. */
    public static void saveAccount(Account account) {
        DatabaseHolder.getInstance().database.accountDao().insert(account);
        Utils.saveCurrentAccountEmail(account.getAccountEmail());
        Utils.saveCurrentAccount(account);
    }

    /** Every stored account; blocks until read. */
    public static List<Account> getAccounts() {
        return DatabaseHolder.getInstance().database.accountDao().getAccounts();
    }

    /** Deletes the account and its mails in the background. */
    public static void removeAccount(Account account) {
        EmailDatabase database = DatabaseHolder.getInstance().database;
        database.getQueryExecutor().execute(() -> {
            database.emailDao().delete(account.getAccountEmail());
            database.accountDao().delete(account);
        });
    }

    public static void removeAccounts(List<Account> accounts) {
        for (Account account : accounts) {
            removeAccount(account);
        }
    }
}
