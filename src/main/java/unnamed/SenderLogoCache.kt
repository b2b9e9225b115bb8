/*
 * Keeps blurred sender logo bitmaps in an in-memory LRU, backed by a disk cache whose host index
 * maps a key to stored image bytes. loadBitmap first checks memoryCache and unavailableKeys, then
 * lets concurrent callers share one deferred load per key through inFlight. loadFromDisk reads the
 * index entry, grades the stored bytes by size and dimensions, decodes and blurs them, and then
 * fills memoryCache. cacheBytes writes bytes to disk and schedules its background task on the
 * first call only. Work is launched on a supervisor scope on the default dispatcher, so one
 * failing job does not cancel the others.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred as DeferredResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object SenderLogoCache {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // Bitmap LRU sized at heap/16, clamped between 1 MB and 8 MB.
    val memoryCache = run {
        val maxHeap = Runtime.getRuntime().maxMemory()
        // For example, a 256 MB heap gives 16 MB, which is capped to 8 MB; a 64 MB heap gives 4
        // MB; an 8 MB heap gives 512 KB, which is raised to 1 MB.
        val cacheSize = minOf(8 * 1024 * 1024, (maxHeap / 16).toInt()).coerceAtLeast(1024 * 1024)
        BitmapLruCache(cacheSize)
    }
    private val unavailableKeys = ConcurrentHashMap.newKeySet<String>()

    private val pendingKeys = ConcurrentHashMap.newKeySet<String>()
    private val inFlight = ConcurrentHashMap<String, DeferredResult<Bitmap?>>()
    private val listeners = ConcurrentHashMap<String, HashSet<(Bitmap?) -> Unit>>()

    private val scheduled = AtomicBoolean(false)

    private val keySalt by lazy(KeySaltInitializer(2))
    val diskCache: ImageDiskCache by lazy(DiskCacheInitializer(3))

    private val blurAlpha: Float by lazy(BlurAlphaInitializer(2))
    private val blurRadius: Int by lazy(BlurRadiusInitializer(2))
    private val blurPasses: Int by lazy(BlurPassesInitializer(1))

    // The disk index maps a host to a stored key; only small logos of moderate size are decoded.
    fun loadFromDisk(key: String): Bitmap? {
        val blobInfo: String = (
            try {
                // The index file is named by the hashed key inside hostsDir, and its trimmed text
                // names the stored blob.
                val file = File(diskCache.hostsDir, KeyHashing.hash(key))
                if (file.isFile) {
                    val text = file.readText().trim()
                    // A blank index file counts as a miss, the same as a missing file or a read
                    // error.
                    if (text.length <= 0) null else text
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        ) ?: return null
        val raw = diskCache.readCachedBytes(blobInfo) ?: return null
        // Bytes over 200 KB are rejected, and so is an image whose larger side exceeds 1024. A
        // minDimension of 64 or more grades large, 32 to 63 grades small, and anything smaller is
        // rejected.
        val grade: ImageGrade = if (raw.size > 200 * 1024) {
            NoLogoGrade
        } else {
            val logoInfo = DrawableUtils.readImageInfo(raw)
            if (logoInfo == null || maxOf(logoInfo.width, logoInfo.height) > 1024) {
                NoLogoGrade
            } else if (logoInfo.minDimension() >= 64) {
                LargeLogoGrade(raw, logoInfo.minDimension())
            } else if (logoInfo.minDimension() >= 32) {
                SmallLogoGrade(raw, logoInfo.minDimension())
            } else {
                NoLogoGrade
            }
        }
        // Both accepted grades are decoded the same way; the grading only filters.
        val png = when (grade) {
            is LargeLogoGrade -> grade.bytes
            is SmallLogoGrade -> grade.bytes
            NoLogoGrade -> return null
        }
        val bmp = decodeAndBlur(png) ?: return null
        memoryCache.put(key, bmp)
        Logger.log(*arrayOf("SenderLogo", "disk hit $key -> $blobInfo"))
        return bmp
    }

    fun cacheBytes(domain: String, bytes: ByteArray) {
        val key = diskCache.fileForDomain(domain)
        diskCache.writeCachedBytes(key, bytes)
        // The background task is started only once.
        if (!scheduled.compareAndSet(false, true)) return
        Logger.launch(scope, null, null, DiskCacheTask(2, null), 3)
    }

    fun prefetch(key: String) {
        // Keys that are already in memory or marked unavailable start no load.
        if (memoryCache.get(key) != null || key in unavailableKeys) return
        Logger.launch(scope, null, null, LogoLoadTask(key, null, 1), 3)
    }

    fun decodeAndBlur(png: ByteArray): Bitmap? {
        var sampled: Bitmap? = null
        try {
            val options = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            // A decode failure, including running out of memory, leaves sampled null.
            sampled = BitmapFactory.decodeByteArray(png, 0, png.size, options)
        } catch (e: OutOfMemoryError) {
            // No bitmap; the caller falls through.
        } catch (e: Exception) {
            // No bitmap; the caller falls through.
        }
        val raw = sampled ?: return null
        var blurred: Bitmap? = null
        try {
            blurred = DrawableUtils.blur(raw, blurRadius, blurAlpha, blurPasses)
        } catch (e: Exception) {
            // Processing failed; no bitmap is returned.
        } finally {
            // The decoded source is recycled even when blurring throws.
            raw.recycle()
        }
        return blurred
    }

    suspend fun loadBitmap(key: String): Bitmap? {
        memoryCache.get(key)?.let { return it as Bitmap }
        if (key in unavailableKeys) return null
        // Concurrent callers for the same key share one pending load.
        val raster = inFlight.computeIfAbsent(key, DeferredLoadFactory(4)::invoke)
        try {
            return raster.await()
        } finally {
            // The two-argument remove drops the entry only while it still maps to this deferred,
            // so a newer load for the same key stays shared.
            inFlight.remove(key, raster)
        }
    }
}
