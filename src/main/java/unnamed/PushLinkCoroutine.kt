package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.widget.ImageView
import com.obmevik.emailavn.data.push.PushLinkResult
import com.emailonline.officemail.amoemail.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/** Checks the link state on the IO dispatcher and posts success, the given error or a timeout. */
internal suspend fun PushLinkViewModel.pushLinkConnect(
    connectionId: String?,
    accountType: AccountTypes,
    localizedError: ErrorCode,
) {
    // The link check runs on the IO dispatcher, and the outcome is posted after returning to the
    // caller's context.
    when (withContext(Dispatchers.IO) { PushLinkRegisterSuspend(connectionId, application, accountType)() }) {
        is LinkConnected -> {
            DebugLog.log("PushLinkViewModel", "backend xac nhan da lien ket -> man thanh cong")
            val id = accountType.id
            val context: Context = application
            var name: String? = null
            // A null or blank id skips the lookup, so success is posted with a null name.
            if (!connectionId.isNullOrBlank()) {
                val prefs: SharedPreferences = context.applicationContext
                    .getSharedPreferences("push_link_prefs", Context.MODE_PRIVATE)
                // Trimming and lowercasing with Locale.ROOT make " AbC " and "abc" read the same
                // entry on any device locale.
                val key = connectionId.trim().lowercase(Locale.ROOT)
                name = prefs.getString("connection_$key", null)
            }
            postResult(
                PushLinkResult(true, id, name, null, System.currentTimeMillis()),
                true
            )
        }
        is LinkFailure -> {
            postError(localizedError)
        }
        else -> {
            // Any result other than connected or failure is reported as a timeout.
            postError(ErrorCode.LINK_TIMEOUT)
        }
    }
}

internal suspend fun loadSenderLogoInto(
    host: String,
    imageView: ImageView,
    expectedHost: String,
    onLoaded: Runnable?,
) {
    val logoKey = SenderLogoHosts.normalize(host)
    // A host that normalizes to null is never loaded and leaves the view unchanged.
    val bitmap: Bitmap? = if (logoKey == null) null else SenderLogoLoader.load(logoKey)
    // The view may have been rebound to another sender while the logo was loading
    if (bitmap != null && imageView.getTag(R.id.tag_sender_logo_host) == expectedHost) {
        imageView.setImageBitmap(bitmap)
        onLoaded?.run()
    }
}

/** Runs [block] while holding the owner's mutex, releasing it afterwards. */
internal suspend fun <T> CoroutineScope.runWithOwnerLock(
    owner: MutexOwner,
    block: suspend CoroutineScope.() -> T,
): T {
    coroutineContext.ensureActive()
    val mutex: Mutex = owner.mutex
    val acquire: suspend Mutex.() -> Unit = { lock() }
    // If lock() finishes without suspending, the caller is resumed through its dispatcher, so it
    // suspends once either way.
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        if (acquire.startCoroutineUninterceptedOrReturn(mutex, continuation) !== COROUTINE_SUSPENDED) {
            continuation.intercepted().resume(Unit)
        }
        COROUTINE_SUSPENDED
    }
    // Unlocking in finally frees the mutex even when block throws or is cancelled.
    try {
        return coroutineScope(block)
    } finally {
        mutex.unlock()
    }
}
