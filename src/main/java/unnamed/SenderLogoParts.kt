package unnamed

import android.graphics.Bitmap
import java.io.File
import java.security.MessageDigest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// The parts SenderLogoCache names: its settings, the grades of a logo image, the key hashing of
// the host index and its background tasks (launched as kotlinx.coroutines blocks).

/** The salt of the cache's keys; the cache keeps none, so it is empty. */
class KeySaltInitializer(private val kind: Int) : () -> String {
    override fun invoke(): String = ""
}

/** The disk cache under the app's cache directory; it logs under the SenderLogo tag. */
class DiskCacheInitializer(private val kind: Int) : () -> ImageDiskCache {
    override fun invoke(): ImageDiskCache =
        ImageDiskCache(File(AppContextHolder.instance.context.cacheDir, "sender_logos")) { message: String ->
            Logger.log("SenderLogo", message)
        }
}

/** The blur keeps a logo opaque. */
class BlurAlphaInitializer(private val kind: Int) : () -> Float {
    override fun invoke(): Float = 1f
}

/** The blur averages each pixel with its next neighbours only, so the logo stays legible. */
class BlurRadiusInitializer(private val kind: Int) : () -> Int {
    override fun invoke(): Int = 1
}

/** One blur pass. */
class BlurPassesInitializer(private val kind: Int) : () -> Int {
    override fun invoke(): Int = 1
}

/** The name of a host's file in the host index: the SHA-256 of the host, in hex. */
object KeyHashing {
    @JvmStatic
    fun hash(key: String): String =
        MessageDigest.getInstance("SHA-256").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }
}

/** How a logo image grades: large (shorter side 64 px or more), small (32 to 63 px), or no logo. */
sealed interface ImageGrade

object NoLogoGrade : ImageGrade

class LargeLogoGrade(@JvmField val bytes: ByteArray, @JvmField val side: Int) : ImageGrade

class SmallLogoGrade(@JvmField val bytes: ByteArray, @JvmField val side: Int) : ImageGrade

/**
 * Keeps the cached logo files within 5 MB after a write (SenderLogoCache.cacheBytes): the least
 * recently used go first, since a read refreshes a file's modification time.
 */
class DiskCacheTask(private val kind: Int, completion: Continuation<Any?>?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val files = SenderLogoCache.diskCache.domainsDir.listFiles() ?: return Unit
        var total = files.sumOf { it.length() }
        for (file in files.sortedBy { it.lastModified() }) {
            if (total <= 5L * 1024 * 1024) break
            total -= file.length()
            file.delete()
        }
        return Unit
    }
}

/** Loads a host's logo into the memory cache (SenderLogoCache.prefetch). */
class LogoLoadTask(private val key: String, completion: Continuation<Any?>?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val load: suspend () -> Unit = { SenderLogoCache.loadBitmap(key) }
        @Suppress("UNCHECKED_CAST")
        return load.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/** Starts a host's logo load from the disk cache, which callers of SenderLogoCache.loadBitmap share. */
class DeferredLoadFactory(private val kind: Int) {
    fun invoke(key: String): Deferred<Bitmap?> =
        SenderLogoCache.scope.async(Dispatchers.IO) { SenderLogoCache.loadFromDisk(key) }
}
