/*
 * Registers the device's FCM token for an account with the push backend and maps the reply to a
 * link outcome. register checks the email and token first, then posts a JSON request. It chooses
 * the outcome from the envelope's success flag and then the HTTP code. Finally it stores
 * connection state for connected results and for results carrying an authorization URL.
 */
package unnamed

import android.content.Context
import com.obmevik.emailavn.data.push.PushEnvelope
import com.obmevik.emailavn.data.push.PushRegisterData
import com.obmevik.emailavn.data.push.PushRegisterRequest
import com.google.gson.reflect.TypeToken

/**
 * Dang ky token len backend.
 * 200, 409 -> da ket noi; 400, 429, 503 -> loi.
 * 202 -> authorizationUrl (https).
 */
suspend fun register(accountEmail: String?, context: Context, idProvider: AccountTypes): PushLinkOutcome {
    if (accountEmail.isNullOrBlank()) {
        Logger.log("PushLinkRepository", "register bo qua: accountEmail rong")
        return LinkFailed(PushLinkError.UNKNOWN_ERROR)
    }

    val fcmToken = MultiFeatureHelper.fetchFcmToken(context)
    // A missing token returns LinkError(null) rather than LinkFailed, the same result a network
    // failure gives.
    if (fcmToken.isNullOrBlank()) {
        Logger.log("PushLinkRepository", "register hoan lai: chua lay duoc FCM token")
        return LinkError(null)
    }

    val deviceId = ProcessHelper.getDeviceId(context)
    val body = PushRegisterRequest(
        accountEmail = accountEmail,
        fcmToken = fcmToken,
        deviceId = deviceId,
        platform = "android",
        provider = idProvider.id
    )

    val result = runCatching {
        val type = object : TypeToken<PushEnvelope<PushRegisterData>>() {}.type
        val json = PushApiClient.gsonLazy.value.toJson(body)
        PushApiClient.postJson(
            "accounts/register",
            json,
            emptyMap(),
            type
        )
    }

    // Any exception from serialising or posting ends here with LinkError(null), and no local state
    // is changed.
    val failure = result.exceptionOrNull()
    if (failure != null) {
        Logger.log("PushLinkRepository", "register loi mang:", failure.javaClass.simpleName)
        return LinkError(null)
    }

    val (code, env) = result.getOrThrow()
    val data = env?.data as PushRegisterData?

    // Chi nhan authorizationUrl bat dau bang https.
    val authorizationUrl = data?.authorizationUrl?.takeIf { it.startsWith("https://") }

    Logger.log(
        "PushLinkRepository",
        "register http=$code", "status=${data?.status}",
        "hasUrl=${authorizationUrl != null}", "err=${env?.errors?.code}"
    )

    // Branch order matters: an envelope with success false wins over every code, so a 200 carrying
    // success false yields LinkError, not LinkConnected.
    val outcome = when {
        env != null && !env.success -> LinkError(env.message)
        code == 200 -> LinkConnected(data?.connectionId)
        code == 409 -> LinkConnected(data?.connectionId)
        code == 202 -> {
            if (authorizationUrl != null) {
                LinkFailure(authorizationUrl, data?.connectionId)
            } else {
                // A 202 whose URL is missing or not https is reported as INVALID_LINK instead of
                // being passed on.
                LinkFailed(PushLinkError.INVALID_LINK)
            }
        }
        code == 400 -> LinkError(env?.message)
        code == 429 || code == 503 -> LinkError(env?.message)
        else -> {
            // Unlisted codes still go to authorization when an https URL came back.
            if (authorizationUrl != null) {
                LinkFailure(authorizationUrl, data?.connectionId)
            } else {
                LinkFailed(PushLinkError.UNKNOWN_ERROR)
            }
        }
    }
    // Only a connected result marks the account linked and refreshes email sync, while LinkFailure
    // stores its connection id alone.
    if (outcome is LinkConnected) {
        ProcessHelper.setConnection(context, accountEmail, outcome.connectionId)
        ProcessHelper.setLinked(context, accountEmail, true)
        refreshEmailSync(context)
    } else if (outcome is LinkFailure) {
        ProcessHelper.setConnection(context, accountEmail, outcome.connectionId)
    }
    return outcome
}
