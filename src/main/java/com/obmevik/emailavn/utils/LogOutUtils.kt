/*
 * Logs an account out by deleting its local emails and account row, unregistering its mailbox from
 * push and, for the active account, clearing the saved current-account selection. The three logOut
 * functions each launch a new main-dispatcher coroutine that calls removeSession and hand its
 * Boolean to the success callback. removeSession runs its database and push calls in sequence on
 * the IO dispatcher. The Microsoft variant also signs out through the Microsoft mail helper.
 */
package com.obmevik.emailavn.utils

import android.app.Activity
import com.obmevik.emailavn.common.BaseApplication
import com.obmevik.emailavn.data.entity.Account
import com.obmevik.emailavn.data.push.PushLinkApi
import com.obmevik.emailavn.data.javamail.microsoft.MicrosoftMailHelper
import unnamed.DatabaseHolder
import unnamed.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LogOutUtils {

    // Deletes the account's stored emails and the account itself; true only if both deletions succeeded.
    suspend fun removeSession(account: Account, isCurrentAccount: Boolean): Boolean {
        val resultDeleteEmail = withContext(Dispatchers.IO) {
            // Because the test is >= 0, deleting zero rows counts as success, so an account with
            // no stored emails still passes.
            DatabaseHolder.getInstance().database.emailDao().delete(account.accountEmail) >= 0
        }
        val resultDeleteAcc = withContext(Dispatchers.IO) {
            DatabaseHolder.getInstance().database.accountDao().delete(account) >= 0
        }
        // The push backend stops sending this mailbox's news to the device.
        withContext(Dispatchers.IO) { PushLinkApi.logout(BaseApplication.getAppContext(), account.accountEmail) }
        // Only the active account's saved selection is reset, to an empty email and a fresh
        // Account; removing another account leaves it alone.
        if (isCurrentAccount) {
            Utils.saveCurrentAccountEmail("")
            Utils.saveCurrentAccount(Account())
        }
        // Both deletions and the push logout run even if an earlier step failed; the result
        // reflects only the two deletions.
        return resultDeleteAcc && resultDeleteEmail
    }

    fun logOut(account: Account?, isCurrentAccount: Boolean, success: (Result: Boolean) -> Unit) =
        CoroutineScope(Dispatchers.Main).launch {
            // A null account ends the coroutine without invoking success, so the caller gets no
            // callback at all.
            account ?: return@launch

            val result = removeSession(account, isCurrentAccount)

            success.invoke(result)
        }

    fun logOutGmail(activity: Activity, currentAccount: Account, isCurrentAccount: Boolean, success: (Result: Boolean) -> Unit) =
        CoroutineScope(Dispatchers.Main).launch {

            val result = removeSession(currentAccount, isCurrentAccount)

            if (result) {
                success.invoke(true)
            } else {
                success.invoke(false)
            }

        }


    fun logOutMicrosoftAccount(currentAccount: Account, isCurrentAccount: Boolean, success: (Result: Boolean) -> Unit) =
        CoroutineScope(Dispatchers.Main).launch {

            val result = removeSession(currentAccount, isCurrentAccount)

            if (!result) {
                success.invoke(false)
            } else {
                // The helper sign-out runs only after removeSession returned true; on failure it
                // is never called.
                val helper = MicrosoftMailHelper.getOrCreate(AppContextHolder.instance.context)
                helper.signOut()
                success.invoke(true)
            }
        }

}
