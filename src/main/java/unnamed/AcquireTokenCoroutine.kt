/*
 * Gets an MSAL token for one mailbox without UI: it waits for the client application, looks up the
 * account that matches the login hint, then takes a silent token.
 */
package unnamed

import com.microsoft.identity.client.AuthenticationResult
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalUiRequiredException
import kotlinx.coroutines.withTimeout

private suspend fun MailAccountHelper.acquireTokenCoroutine(
    loginHint: String
): AuthenticationResult {
    val myApp: IMultipleAccountPublicClientApplication = withTimeout(10_000L) {
        initializeCatching().getOrThrow().getOrThrow()
    }

    val account: IAccount = findAccountByUsername(myApp, loginHint)
        ?: throw MsalUiRequiredException("no_account_found", "No MSAL account for this mailbox", null)

    val result = acquireTokenSilent(myApp, account, forceRefresh = false)
    // This is the number of milliseconds left on the cached token. With five minutes left it is
    // 300000, which is below 600000, so a second, forced silent call is made.
    val expiresInMs = result.expiresOn.time - System.currentTimeMillis()

    // Force a refresh when the cached token expires within ten minutes.
    return if (expiresInMs < 10 * 60 * 1000L)
        acquireTokenSilent(myApp, account, forceRefresh = true)
    else result
}
