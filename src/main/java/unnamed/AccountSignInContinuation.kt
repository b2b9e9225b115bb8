package unnamed

import android.app.Activity
import com.obmevik.emailavn.data.entity.Account
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.MultipleAccountPublicClientApplication
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun queryPurchases(mapper: PurchaseMapper, scope: CoroutineScope2) {
    val dispatchers = LogDefaults.defaultLevel
    val iapResult = Logger.startAsync(scope, dispatchers, InAppPurchaseQuery(mapper, null), 2)
    val cosmeticsResult = Logger.startAsync(scope, dispatchers, PurchaseQueryCoroutine(mapper, null), 2)
    // Both queries are started before either is awaited, so they run concurrently.
    val iap = iapResult.await()
    val cosmetics = cosmeticsResult.await()
    // Cosmetics purchases come first in the merged list, followed by in-app purchases.
    val all = CollectionUtils.concat(cosmetics.purchasesList, iap.purchasesList)
    mapper.setPurchases(all, true)
}

internal suspend fun signIn(helper: MailAccountHelper, activity: Activity, loginHint: String): Account {
    // Waits up to 10 seconds for the client application
    val multiAppClient = Timeouts.runWithTimeout(10000L, AcquireTokenBlock(helper, null, 2)) as IMultipleAccountPublicClientApplication
    // Suspends until ResumeCallback resumes it with the authentication result.
    val authResult = suspendCancellableCoroutine<AuthenticationResult> { cont ->
        val builder = AcquireTokenParameters.Builder()
        builder.startAuthorizationFromActivity(activity)
        builder.withLoginHint(loginHint)
        builder.withPrompt()
        builder.withScopes(helper.keyMaterial as List<String>)
        builder.withCallback(ResumeCallback(cont, 11))
        val params = AcquireTokenParameters(builder)
        (multiAppClient as MultipleAccountPublicClientApplication).acquireTokenInternal(params)
    }
    val msAccount = authResult.account
    val account = Account()
    account.accountType = 1
    // A missing username, or a name claim that is missing or not a String, becomes an empty
    // string.
    account.accountEmail = msAccount.username ?: ""
    val claims = msAccount.claims
    account.firstName = (claims?.get("given_name") as? String) ?: ""
    account.lastName = (claims?.get("family_name") as? String) ?: ""
    account.fullName = (claims?.get("name") as? String) ?: ""
    account.token = authResult.accessToken
    // Expiry is stored as epoch milliseconds taken from expiresOn.
    account.tokenExpiresAtMs = authResult.expiresOn.time
    return account
}

internal suspend fun runLoad(lock: LoadLock, loader: CalendarLoadCoroutine) {
    lock.lock()
    try {
        CoroutineScopes.runScoped(CollectingCoroutine(loader, null))
    } finally {
        // Unlocking in finally means a failed or cancelled load still releases the lock.
        lock.unlock(null)
    }
}
