/*
 * Links an account for push by running register on the IO dispatcher and choosing the outcome from
 * its result. LinkConnected completes with a successful PushLinkResult that holds the account
 * type's id, a stored connection name and the current time. LinkFailure reports the caller's
 * error, and any other result reports LINK_TIMEOUT. launchConnect runs this in viewModelScope, so
 * it is cancelled when the view model is cleared.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.obmevik.emailavn.data.push.PushLinkResult
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/** Checks the link state on the IO dispatcher and posts success, the given error or a timeout. */
internal suspend fun PushLinkViewModel.pushLinkConnect(
    connectionId: String?,
    accountType: AccountTypes,
    localizedError: PushLinkError,
) {
    // Only the register call moves to IO; the preference read and the complete or fail calls below
    // run on the caller's dispatcher.
    when (withContext(Dispatchers.IO) { register(connectionId, application, accountType) }) {
        is LinkConnected -> {
            Logger.log("PushLinkViewModel", "backend xac nhan da lien ket -> man thanh cong")
            val id = accountType.id
            val context: Context = application
            var name: String? = null
            if (!connectionId.isNullOrBlank()) {
                val prefs: SharedPreferences = context.applicationContext
                    .getSharedPreferences("push_link_prefs", Context.MODE_PRIVATE)
                val key = connectionId.trim().lowercase(Locale.ROOT)
                name = prefs.getString("connection_$key", null)
            }
            complete(
                PushLinkResult(true, id, name, null, System.currentTimeMillis()),
                true
            )
        }
        is LinkFailure -> {
            fail(localizedError)
        }
        else -> {
            fail(PushLinkError.LINK_TIMEOUT)
        }
    }
}

/** Starts pushLinkConnect in the view model's scope (PushLinkViewModel.startLink). */
fun PushLinkViewModel.launchConnect(email: String, accountType: AccountTypes, error: PushLinkError): Job =
    viewModelScope.launch { pushLinkConnect(email, accountType, error) }
