package unnamed

import com.obmevik.emailavn.data.entity.Account
import com.obmevik.emailavn.data.javamail.microsoft.MicrosoftMailHelper
import com.obmevik.emailavn.utils.LogOutUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun logoutOnlyAccount(account: Account, clearLocalData: Boolean, onComplete: (Boolean) -> Unit) {
    // If the pool logout fails, the result is false and MSAL signOut never runs.
    if (!LogOutUtils.removeSession(account, clearLocalData)) {
        onComplete(false)
        return
    }

    val result = runCatching {
            // Clear MSAL cached tokens so the account can sign in fresh next time.
            // MSAL keeps the signed-in Microsoft account itself, so signOut needs no address.
            val app = MicrosoftMailHelper.getOrCreate(AppContextHolder.instance.context)
            withContext(Dispatchers.IO) { app.signOut() }
        }

    // A signOut failure is only logged. Completion still reports true because the pool logout
    // already succeeded.
    result.onFailure { ex ->
        Logger.error("LogOutUtils", "MSAL signOut failed", ex)
    }

    onComplete(true)
}

/**
 * The log-out of a Microsoft account that the log-out dialog launches: its mail and row go (and it
 * stops being current when it was), MSAL signs it out, then callback gets the result.
 */
class SignOutTask(
    @JvmField val account: Account,
    @JvmField val isCurrentAccount: Boolean,
    @JvmField val callback: kotlin.jvm.functions.Function1<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        logoutOnlyAccount(account, isCurrentAccount) { callback.invoke(it) }
    }
}
