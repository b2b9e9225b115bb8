/*
 * Signs a user in interactively through the multi-account client and turns the token result into
 * an Account. A second helper runs a calendar load while holding a LoadLock.
 */
package unnamed

import android.app.Activity
import com.obmevik.emailavn.data.entity.Account
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.MultipleAccountPublicClientApplication
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun signIn(helper: MailAccountHelper, activity: Activity, loginHint: String): Account {
    // Waits up to 10 seconds for the client application
    val multiAppClient = Timeouts.runWithTimeout(10000L, AcquireTokenBlock(helper, null, 2)) as IMultipleAccountPublicClientApplication
    // Turns the callback-based token request into a suspending call, and ResumeCallback receives
    // cont.
    val authResult = suspendCancellableCoroutine<AuthenticationResult> { cont ->
        val builder = AcquireTokenParameters.Builder()
        builder.startAuthorizationFromActivity(activity)
        builder.withLoginHint(loginHint)
        builder.withPrompt()
        // keyMaterial is cast without a check to a list of scope strings, so any other type throws
        // ClassCastException.
        builder.withScopes(helper.keyMaterial as List<String>)
        builder.withCallback(ResumeCallback(cont, 11))
        val params = AcquireTokenParameters(builder)
        (multiAppClient as MultipleAccountPublicClientApplication).acquireTokenInternal(params)
    }
    val msAccount = authResult.account
    val account = Account()
    account.accountType = 1
    // A missing username, or a name claim that is missing or is not a String, is stored as an
    // empty string rather than null.
    account.accountEmail = msAccount.username ?: ""
    val claims = msAccount.claims
    account.firstName = (claims?.get("given_name") as? String) ?: ""
    account.lastName = (claims?.get("family_name") as? String) ?: ""
    account.fullName = (claims?.get("name") as? String) ?: ""
    account.token = authResult.accessToken
    // expiresOn is a Date and is stored as epoch milliseconds.
    account.tokenExpiresAtMs = authResult.expiresOn.time
    return account
}

internal suspend fun runLoad(lock: LoadLock, loader: CalendarLoadCoroutine) {
    lock.lock()
    try {
        CoroutineScopes.runScoped(CollectingCoroutine(loader, null))
    } finally {
        // Because unlock is in finally, the lock is released even when the load fails or is
        // cancelled.
        lock.unlock(null)
    }
}
