package unnamed

import com.obmevik.emailavn.data.entity.Account
import com.obmevik.emailavn.utils.LogOutUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The log-out of a mail-server (IMAP) account that the log-out dialog launches: its mail and row go
 * (and it stops being current when it was), then callback gets whether both went.
 */
class ImapSignOutTask(
    @JvmField val account: Account,
    @JvmField val isCurrentAccount: Boolean,
    @JvmField val callback: kotlin.jvm.functions.Function1<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(LogOutUtils.removeSession(account, isCurrentAccount))
    }
}
