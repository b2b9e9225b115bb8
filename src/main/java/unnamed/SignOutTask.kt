package unnamed

import com.obmevik.emailavn.data.entity.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun logoutOnlyAccount(account: Account, clearLocalData: Boolean, onComplete: (Boolean) -> Unit) {
    // If the pool logout fails, the result is false and MSAL signOut never runs.
    if (!MsalAccountPool.logout(account, clearLocalData)) {
        onComplete(false)
        return
    }

    val result = runCatching {
            // Clear MSAL cached tokens so the account can sign in fresh next time.
            val app = MsalAccountPool.getInstance(AppContainer.instance.context)
            val accountEmail = account.accountEmail
            withContext(Dispatchers.IO) { app.signOut(accountEmail) }
        }

    // A signOut failure is only logged. Completion still reports true because the pool logout
    // already succeeded.
    result.onFailure { ex ->
        Mlog.error("LogOutUtils", "MSAL signOut failed", ex)
    }

    onComplete(true)
}
