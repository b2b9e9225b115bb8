/*
 * Wraps the Microsoft authentication library (MSAL) to sign a Microsoft mail account in
 * interactively, get access tokens silently and sign the account out, each exposed as a suspend
 * function. One multiple-account client is created asynchronously when the singleton is built, and
 * every operation awaits it through a shared deferred. Interactive login saves the account's ID in
 * shared preferences. The silent-token and sign-out paths read that ID back to find the account,
 * so they depend on an ID stored earlier, and sign-out clears it. Each callback-based library call
 * is bridged into a coroutine that stays suspended until its success, error or cancel callback
 * resumes it.
 */
package com.obmevik.emailavn.data.javamail.microsoft

import android.app.Activity
import android.content.Context
import com.obmevik.emailavn.data.entity.Account
import com.core.adslib.sdk.important.SharedPreference
import com.emailonline.officemail.amoemail.R
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * The constructor is private, so callers go through getOrCreate and share one MSAL client.
 */
class MicrosoftMailHelper private constructor(context: Context) {

    /**
     * Callback form of the silent token result for callers that do not use coroutines;
     * acquireTokenSilentAsync invokes it on the main thread.
     */
    interface TokenCallback {
        fun onSuccess(token: String)
        fun onError(error: Throwable)
    }

    companion object {
        @Volatile
        private var INSTANCE: MicrosoftMailHelper? = null
        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized stops two threads from both constructing one. Only
         * the first call's context is used.
         */
        fun getOrCreate(context: Context): MicrosoftMailHelper {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: MicrosoftMailHelper(context).also { INSTANCE = it }
            }
        }
    }

    /**
     * Only the application context is kept, so an Activity passed to getOrCreate is not held by
     * the singleton.
     */
    private val appContext = context.applicationContext

    private val configResId = R.raw.auth_config_single_account_release
    /**
     * Scopes for IMAP access and SMTP sending; interactive login and silent refresh both request
     * this same list.
     */
    private val scopes = listOf(
        "https://outlook.office.com/IMAP.AccessAsUser.All",
        "https://outlook.office.com/SMTP.Send"
    )

    /**
     * Completed once by the creation listener in init. A deferred completes only once, so a
     * creation failure stays recorded and every later getClient rethrows it for the life of this
     * instance.
     */
    private val clientDeferred = CompletableDeferred<IMultipleAccountPublicClientApplication>()

    /**
     * Creation is asynchronous, so construction returns before the client exists; methods reach
     * the client only through getClient.
     */
    init {
        // Tạo client ở đây trong init
        PublicClientApplication.createMultipleAccountPublicClientApplication(
            appContext,
            configResId,
            object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                override fun onCreated(application: IMultipleAccountPublicClientApplication?) {
                    if (application != null) clientDeferred.complete(application)
                    else clientDeferred.completeExceptionally(IllegalStateException("MSAL client creation returned null"))
                }

                override fun onError(exception: MsalException?) {
                    // The exception may be null, so a fallback throwable is used; the deferred
                    // still completes exceptionally and waiting callers fail instead of waiting
                    // out the timeout.
                    clientDeferred.completeExceptionally(exception ?: Error("MSAL initialization error"))
                }
            }
        )
    }

    /**
     * Maps a successful authentication result to the app's Account entity; a missing username or
     * name claim becomes an empty string rather than null.
     */
    private fun buildAccount(result: IAuthenticationResult): Account {
        return Account().apply {
            this.accountType = 1 // Microsoft
            this.accountEmail = result.account.username ?: ""
            // A claim that is absent or not a String falls back through the safe cast.
            this.firstName = result.account.claims?.get("given_name") as? String ?: ""
            this.lastName = result.account.claims?.get("family_name") as? String ?: ""
            this.fullName = result.account.claims?.get("name") as? String ?: ""
            this.token = result.accessToken
            // Date.time gives the expiry as epoch milliseconds.
            this.tokenExpiresAtMs = result.expiresOn.time
        }
    }

    /**
     * Waits at most 10,000 ms for the client; if init has not completed by then, withTimeout
     * throws TimeoutCancellationException.
     */
    private suspend fun getClient(): IMultipleAccountPublicClientApplication {
        return withTimeout(10_000) { clientDeferred.await() }
    }

    /**
     * Lấy token ở background thread (IO).
     */
    suspend fun acquireTokenSilent(): String {
        // The steps run in order: await the client, read the stored ID, look up the account, then
        // request a token for that account and its authority without UI. Any failure along the way
        // is thrown to the caller.
        return withContext(Dispatchers.IO) {
            val client = getClient()
            val accountId = SharedPreference.getAccountId()
            // With a blank or missing ID, for example after signOut has cleared it, the call fails
            // at once without contacting MSAL.
            if (accountId.isNullOrBlank()) throw IllegalArgumentException("No accountId stored for silent token request")

            // Resolve account (suspendCancellableCoroutine để chờ callback)
            val account = suspendCancellableCoroutine<IAccount> { cont ->
                client.getAccount(accountId, object : IMultipleAccountPublicClientApplication.GetAccountCallback {
                    override fun onError(exception: MsalException) {
                        cont.resumeWithException(exception)
                    }
                    override fun onTaskCompleted(result: IAccount?) {
                        if (result != null) cont.resume(result)
                        else cont.resumeWithException(IllegalStateException("Account not found for ID $accountId"))
                    }
                })
            }

            // Acquire token silently (suspendCancellableCoroutine)
            val authResult = suspendCancellableCoroutine<IAuthenticationResult> { cont ->
                client.acquireTokenSilentAsync(
                    AcquireTokenSilentParameters.Builder()
                        .forAccount(account)
                        .fromAuthority(account.authority)
                        .withScopes(scopes)
                        .withCallback(object : AuthenticationCallback {
                            override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                                if (authenticationResult != null) cont.resume(authenticationResult)
                                else cont.resumeWithException(IllegalStateException("Silent auth result is null"))
                            }

                            override fun onError(exception: MsalException) {
                                cont.resumeWithException(exception)
                            }

                            override fun onCancel() {
                                // A cancel callback becomes a thrown CancellationException, so the
                                // suspended caller is resumed instead of waiting forever.
                                cont.resumeWithException(CancellationException("Silent auth cancelled"))
                            }
                        })
                        .build()
                )
            }

            // Only the token string is returned; the expiry and account details in the silent
            // result are dropped.
            authResult.accessToken
        }
    }

    fun acquireTokenSilentAsync(callback: TokenCallback) {
        // Each call launches a new coroutine on its own IO scope and returns at once; the result
        // arrives later through the callback.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val token = acquireTokenSilent()
                withContext(Dispatchers.Main) { callback.onSuccess(token) }
            } catch (t: Throwable) {
                // Catches every Throwable, including timeouts and cancellations, and reports it
                // through onError on the main thread.
                withContext(Dispatchers.Main) { callback.onError(t) }
            }
        }
    }

    /**
     * Login interactive: chạy trên Main thread, dùng suspendCancellableCoroutine để await callback từ MSAL.
     */
    suspend fun loginInteractive(activity: Activity, loginHint: String): Account {
        // Runs on the main dispatcher because the request starts authorization from the given
        // activity.
        return withContext(Dispatchers.Main) {
            val client = getClient()

            val result = suspendCancellableCoroutine<IAuthenticationResult> { cont ->
                client.acquireToken(
                    AcquireTokenParameters.Builder()
                        .startAuthorizationFromActivity(activity)
                        .withLoginHint(loginHint)
                        .withPrompt(Prompt.SELECT_ACCOUNT)
                        .withScopes(scopes)
                        .withCallback(object : AuthenticationCallback {
                            override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                                if (authenticationResult != null) cont.resume(authenticationResult)
                                else cont.resumeWithException(IllegalStateException("Authentication result is null"))
                            }

                            override fun onError(exception: MsalException) {
                                cont.resumeWithException(exception)
                            }

                            override fun onCancel() {
                                cont.resumeWithException(CancellationException("User cancelled login"))
                            }
                        })
                        .build()
                )
            }

            // The ID is saved before returning so acquireTokenSilent and signOut can find this
            // account. A later login overwrites it, so only the most recent account is tracked.
            SharedPreference.setAccountId(result.account.id)
            buildAccount(result)
        }
    }

    /**
     * SignOut removes account — done on IO thread.
     */
    suspend fun signOut() {
        // Returns quietly when no ID is stored, so a second call, or a call before any login, does
        // nothing.
        withContext(Dispatchers.IO) {
            val client = getClient()
            val accountId = SharedPreference.getAccountId()
            if (accountId.isNullOrBlank()) return@withContext

            // An ID that is stored but unknown to MSAL makes sign-out throw, and the stored ID is
            // left in place.
            val account = suspendCancellableCoroutine<IAccount> { cont ->
                client.getAccount(accountId, object : IMultipleAccountPublicClientApplication.GetAccountCallback {
                    override fun onError(exception: MsalException) {
                        cont.resumeWithException(exception)
                    }

                    override fun onTaskCompleted(result: IAccount?) {
                        if (result != null) cont.resume(result)
                        else cont.resumeWithException(IllegalStateException("Account not found for signOut"))
                    }
                })
            }

            suspendCancellableCoroutine<Unit> { cont ->
                client.removeAccount(account, object : IMultipleAccountPublicClientApplication.RemoveAccountCallback {
                    override fun onError(exception: MsalException) {
                        cont.resumeWithException(exception)
                    }

                    override fun onRemoved() {
                        // The ID is cleared only after MSAL confirms removal; on error it is kept,
                        // so a later signOut can try again.
                        SharedPreference.setAccountId("")
                        cont.resume(Unit)
                    }
                })
            }
        }
    }
}
