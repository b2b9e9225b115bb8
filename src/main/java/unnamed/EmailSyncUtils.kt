package unnamed

import android.content.Context
import android.content.res.Resources
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import com.ironsource.adqualitysdk.sdk.StringFog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import java.util.zip.GZIPInputStream
import org.json.JSONArray
import sg.bigo.ads.R

val COMPLETING_ALREADY = SymbolMarker("COMPLETING_ALREADY")

val COMPLETING_WAITING_CHILDREN = SymbolMarker("COMPLETING_WAITING_CHILDREN")

val COMPLETING_RETRY = SymbolMarker("COMPLETING_RETRY")

val TOO_LATE_TO_CANCEL = SymbolMarker("TOO_LATE_TO_CANCEL")

val SEALED = SymbolMarker("SEALED")

val FALSE_STATE = EmptyState2(false)

val TRUE_STATE = EmptyState2(true)

val EXPERIMENT_ID_FLAG = ConfigFlag(4, "", "gads:pan:experiment_id")

val INT_HOLDER = IntHolder(5)

/**
 * Each version first has every match of one pattern removed, then is split by another into parts,
 * and the loop stops at the first index where the parts differ. For parts [1,2] against [1,2,3],
 * index reaches 2, parts1 runs out and signum(2-3) gives -1.
 */
fun compareVersions(v1: String, v2: String): Int {
    // Pattern.split drops trailing empty parts, like String.split in Java
    val parts1 = Pattern.compile(StringFog.decrypt("", "")).split(v1.replace(Regex(StringFog.decrypt("", "")), ""))
    val parts2 = Pattern.compile(StringFog.decrypt("", "")).split(v2.replace(Regex(StringFog.decrypt("", "")), ""))
    var index = 0
    while (index < parts1.size && index < parts2.size && parts1[index] == parts2[index]) {
        index++
    }
    // Differing parts are compared as integers, so "10" ranks above "9". Integer.valueOf throws
    // NumberFormatException on a part that is not numeric.
    return if (index < parts1.size && index < parts2.size) {
        Integer.signum(Integer.valueOf(parts1[index]).compareTo(Integer.valueOf(parts2[index])))
    } else {
        Integer.signum(parts1.size - parts2.size)
    }
}

/**
 * When fullMatch is set and the pattern is not empty, a prefix and a suffix are added if missing.
 * findMatches then runs in exact mode, so the result is the first capture group of the first
 * match, or the whole first match when the pattern has no groups.
 */
fun findFirstMatch(input: String?, pattern: String?, fullMatch: Boolean): String? {
    var pattern = pattern
    if (fullMatch && !TextUtils.isEmpty(pattern)) {
        if (!pattern!!.startsWith(StringFog.decrypt("", ""))) {
            pattern = StringJoins.join("", "", pattern)
        }
        if (!pattern!!.endsWith(StringFog.decrypt("", ""))) {
            pattern = BuilderJoins.appendAll(StringBuilder().append(pattern), "", "")
        }
    }

    val matches = findMatches(input, pattern, true)
    return if (matches.size > 0) matches.get(0) else null
}

fun isLengthValid(maxLength: Int, value: String?): Boolean {
    // A non-empty string already has length at least 1, so for maxLength 3, "abc" passes and
    // "abcd" fails.
    return !TextUtils.isEmpty(value) && value!!.length >= 1 && value.length <= maxLength
}

/**
 * Always ends by throwing after a single emission, with result carried in the exception, so the
 * caller stops collecting.
 */
suspend fun ValueCollector<Any?>.emitAndThrow(value: Any?, result: Any?) {
    this.emit(value)
    throw CollectionAbortedException(result)
}

fun createConfigComponent(fileName: String, keyName: String): ComponentSpec {
    val config = ComponentConfig(fileName, keyName)
    val builder = ComponentSpec.builder(ComponentConfig::class.java)
    builder.type = 1
    builder.factory = CallbackAdapter4(config, 3)
    return builder.build()
}

fun parseTlvList(input: ByteArray): ArrayList<TlvItem> {
    val buffer = ByteBuffer.wrap(input)
    val result = ArrayList<TlvItem>()

    while (buffer.hasRemaining()) {
        result.add(TlvItem.read(buffer))
    }
    return result
}

/**
 * Items are keyed by tag. On a repeated tag, the later payload replaces the earlier one but keeps
 * the position where that tag first appeared, as LinkedHashMap does on re-insertion.
 */
fun parseTlvMap(input: ByteArray): LinkedHashMap<Int, ByteArray> {
    val buffer = ByteBuffer.wrap(input)
    val result = LinkedHashMap<Int, ByteArray>()

    while (buffer.hasRemaining()) {
        val item = TlvItem.read(buffer)
        result.put(item.tag, item.payload())
    }
    return result
}

/**
 * Item encodings are written one after another in list order, with no separators or count.
 */
fun encodeTlvList(items: List<TlvItem>): ByteArray {
    val output = ByteArrayOutputStream()

    for (item in items.iterator()) {
        val bytes = item.encode()
        output.write(bytes, 0, bytes.size)
    }

    return output.toByteArray()
}

/**
 * Entries are encoded in the map's insertion order, so a map built by parseTlvMap writes its tags
 * in first-seen order.
 */
fun encodeTlvMap(map: LinkedHashMap<Int, ByteArray>): ByteArray {
    val output = ByteArrayOutputStream()

    for (entry in map.entries) {
        val bytes = TlvItem(entry.key, entry.value).encode()
        output.write(bytes, 0, bytes.size)
    }

    return output.toByteArray()
}

fun mergeContexts(
    a: TaskContext,
    b: TaskContext,
    newContext: Boolean
): TaskContext {
    // Each context is folded with ElementFlagFold to test whether it holds elements that need
    // special merging.
    val hasA = a.fold(false, ElementFlagFold())
    val hasB = b.fold(false, ElementFlagFold())
    // When neither context is flagged, a plain plus is enough.
    if (!hasA && !hasB) return a.plus(b)

    val combined = a.fold<TaskContext>(EmptyTaskContext.INSTANCE, ElementMergeFold())
    // b is rebuilt through ElementCopyFold only when it was flagged; otherwise it is added
    // unchanged.
    return combined.plus(if (hasB) b.fold<TaskContext>(EmptyTaskContext.INSTANCE, ElementCopyFold()) else b)
}

fun createFactoryComponent(
    symbolName: String?,
    factory: Provider2?
): ComponentSpec {
    val builder = ComponentSpec.builder(ComponentConfig::class.java)
    builder.type = 1
    // The built component declares Context as a required dependency before MailTaskRunner is set
    // as its factory.
    builder.add(ComponentDependency.required(Context::class.java))
    builder.factory = MailTaskRunner(symbolName, factory)
    return builder.build()
}

fun lastInsertRowId(connection: SqliteConnectionImpl): Long {
    // SQLite's changes() reports the rows touched by the latest INSERT, UPDATE or DELETE. When it
    // is 0, -1 is returned instead of a possibly stale rowid.
    if (changesCount(connection) == 0) {
        return -1L
    }
    // use closes the statement even if step or getLong throws. step must come before reading
    // column 0 of the single result row.
    return connection.prepare("SELECT last_insert_rowid()").use { stmt ->
        stmt.step()
        stmt.getLong(0)
    }
}

fun changesCount(connection: SqliteConnectionImpl): Int {
    val result = connection.prepare("SELECT changes()").use { stmt ->
        stmt.step()
        stmt.getLong(0)
    }
    // The Long from SQLite is narrowed to Int.
    return result.toInt()
}

fun withDispatcher(
    scope: TaskScope,
    additional: TaskContext
): TaskContext {
    val merged = mergeContexts(scope.coroutineContext, additional, true)
    val dispatcher = DefaultExecutors.DEFAULT
    // The default dispatcher is added only when the merged context is not that dispatcher itself
    // and has no entry under DispatcherKey.KEY.
    return if (merged !== dispatcher && merged.get(DispatcherKey.KEY) == null) merged.plus(dispatcher) else merged
}

fun throwIfNull(value: Any?, message: String?) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

fun getHevcProfileLevels(): JSONArray {
    val hevcLevels = HashSet<String>()

    // MediaCodecList(1) lists all codecs. Only decoders are kept, and on API 29 and later aliases
    // are skipped so that a codec is not counted twice.
    for (info in MediaCodecList(1).codecInfos) {
        if (!info.isEncoder && (Build.VERSION.SDK_INT < 29 || !info.isAlias)) {
            val supportedTypes = info.supportedTypes
            for (type in supportedTypes) {
                if (type == "video/hevc") {
                    val capabilities = info.getCapabilitiesForType("video/hevc")
                    if (capabilities != null) {
                        val profileLevels = capabilities.profileLevels
                        for (profileLevel in profileLevels) {
                            val level = profileLevel.level
                            // Use the matching HEVC constant name, else the raw level number
                            var levelName = level.toString()
                            // Levels are named by reflection. The first public int field whose
                            // name contains HEVC and whose static value equals the level wins, in
                            // the order the fields are returned.
                            for (field in MediaCodecInfo.CodecProfileLevel::class.java.fields) {
                                val fieldName = field.name
                                if (field.type == Integer.TYPE && fieldName.contains("HEVC")) {
                                    try {
                                        if (field.getInt(null) == level) {
                                            levelName = fieldName
                                            break
                                        }
                                    } catch (ignored: IllegalAccessException) {
                                    }
                                }
                            }

                            // The HashSet removes repeated names across codecs, so the JSON array
                            // holds each name once, in no set order.
                            hevcLevels.add(levelName)
                        }
                    }
                }
            }
        }
    }

    val result = JSONArray()

    for (level in hevcLevels) {
        result.put(level)
    }

    return result
}

/**
 * Returns a ResultWrapper's state when it is non-null. Any other value, or a wrapper with null
 * state, is returned as it is.
 */
fun unwrapResult(value: Any?): Any? {
    val wrapper = if (value is ResultWrapper) value else null
    if (wrapper != null) {
        val state = wrapper.state
        if (state != null) {
            return state
        }
    }

    return value
}

@Throws(TlvException::class)
fun decodeTagged(expectedTag: Int, data: ByteArray): ByteArray {
    val buffer = ByteBuffer.wrap(data, 0, data.size)
    val item = TlvItem.read(buffer)
    val tag = item.tag
    // Exactly one item must fill the data. Leftover bytes are checked before the tag, so they fail
    // with IllegalArgumentException even when the tag matches. Expected 0x30 with 0x31 read gives
    // "Expected tag: 30, got 31".
    if (buffer.hasRemaining()) {
        throw IllegalArgumentException("Extra data remaining")
    } else if (tag != expectedTag) {
        throw TlvException(String.format("Expected tag: %02x, got %02x", expectedTag, tag))
    } else {
        return item.payload()
    }
}

fun findFrameHolder(
    self: TaskContinuation<*>,
    context: TaskContext,
    value: Any?
): UndispatchedFrame? {
    var holder: UndispatchedFrame? = null
    // The walk runs only for a StackFrame whose context holds CallerFrameKey. It climbs caller
    // frames until a DispatchedFrame or the end of the chain, and stops at the first
    // UndispatchedFrame above self.
    if (self is StackFrame && context.get(CallerFrameKey.KEY) != null) {
        var frame: StackFrame = self
        while (frame !is DispatchedFrame) {
            frame = frame.callerFrame ?: break
            if (frame is UndispatchedFrame) {
                holder = frame
                break
            }
        }

        // The found frame records the context and value before it is returned; without one, the
        // result is null.
        holder?.saveContext(context, value)
        return holder
    }

    return holder
}

fun checkPositive(value: Int, name: String?) {
    if (value <= 0) {
        // Zero fails as well as negatives, for example "count > 0 required but it was 0".
        throw IllegalArgumentException(name + " > 0 required but it was " + value)
    }
}

fun resolvePackageName(context: Context): String {
    return try {
        // The package is read from the package that owns this resource id. If the resource is
        // missing, the app's own package name is used.
        context.resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    } catch (e: Resources.NotFoundException) {
        context.packageName
    }
}

fun fetchToken(context: Context?, type: String?, tag: String?): Token {
    val fetcher = TokenFetcher(context, type, tag)
    var result: Token? = null

    try {
        // Waits at most 5000 ms for the fetcher's queue to supply a Token. A timeout gives null,
        // and an interruption leaves result null.
        result = (fetcher.queue as LinkedBlockingQueue<*>).poll(5000L, TimeUnit.MILLISECONDS) as Token?
    } catch (e: InterruptedException) {
    }

    return if (result != null) result else TokenFetcher.defaultToken()
}

fun trackEvent(tracker: Tracker, event: TrackedEvent?, vararg labels: String?) {
    if (event == null) {
        return
    }

    // A null event is ignored. The timestamp is elapsedRealtime, which counts from boot and keeps
    // counting through deep sleep.
    tracker.record(event, SystemClock.elapsedRealtime(), *labels)
}

fun digestToHex(input: String?): String? {
    if (input == null) return null
    return try {
        val digest = MessageDigest.getInstance(StringFog.decrypt("", ""))
            .digest((input as java.lang.String).getBytes(StringFog.decrypt("", "")))
        // Capacity is sized for two characters per digest byte.
        val builder = StringBuilder(digest.size * 2)
        for (byte in digest) {
            val format = StringFog.decrypt("", "")
            // Masking with 0xff turns the signed byte into 0–255, so a byte of -1 is formatted as
            // 255, not as a negative number.
            builder.append(String.format(format, byte.toInt() and 0xff))
        }
        builder.toString()
    } catch (e: NoSuchAlgorithmException) {
        throw RuntimeException(StringFog.decrypt("", ""), e)
    } catch (e: UnsupportedEncodingException) {
        throw RuntimeException(e)
    }
}

fun findMatches(
    input: String?,
    pattern: String?,
    exact: Boolean
): ArrayList<String?> {
    val result = ArrayList<String?>()
    val m = Pattern.compile(pattern).matcher(input)

    while (m.find()) {
        // With capture groups, every group of each match is added, and a group that did not take
        // part adds null. Pattern "(a)(b)?" on "a" gives ["a", null], or only ["a"] when exact.
        if (m.groupCount() != 0) {
            for (i in 1..m.groupCount()) {
                result.add(m.group(i))
                if (exact) {
                    return result
                }
            }
            continue
        }

        // Without groups, the whole match is added, and exact mode stops after the first one.
        result.add(m.group())
        if (exact) {
            break
        }
    }

    return result
}

fun isValidGzipBase64(base64: String?): Boolean {
    val isMainThread = Looper.myLooper() === Looper.getMainLooper()
    // On the main thread the check is skipped and false is returned.
    if (isMainThread) {
        return false
    } else {
        try {
            // Base64 flag 0 is the default alphabet. Opening the GZIPInputStream reads only the
            // gzip header, so a valid header with a damaged body still returns true. Any
            // throwable, from bad Base64 or a bad header, gives false.
            GZIPInputStream(ByteArrayInputStream(Base64.decode(base64, 0))).close()
            return true
        } catch (e: Throwable) {
            return false
        }
    }
}
