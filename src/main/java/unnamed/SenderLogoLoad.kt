package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import com.emailonline.officemail.amoemail.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

// A sender-logo loader and a mutex helper, moved out of PushLinkCoroutine.kt (the push-link
// screen's part stays there).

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
