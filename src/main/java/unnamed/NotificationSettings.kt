/*
 * Gathers unrelated static helpers in one companion: diffing email lists by id, resolving theme
 * and text-layout settings for TextViews, scanning XML pull parsers, walking WAV chunk headers,
 * Kotlin cast and arity checks, a 32-bit string hash and a word splitter. The helpers do not call
 * each other except for a few fixed chains, such as checkSessionStarted delegating to
 * checkSessionNotFinished and the cast checks ending in throwClassCast. The only mutable state
 * they touch is outside this class, chiefly the shared PooledQuery pool that obtainQuery locks and
 * draws from.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.icu.text.DecimalFormatSymbols
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.ActionMode
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity

import com.obmevik.emailavn.data.entity.Email
import com.obmevik.emailavn.service.EmailService
import com.emailonline.officemail.amoemail.R

import java.io.IOException
import java.nio.charset.StandardCharsets

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Intrinsics

import org.xmlpull.v1.XmlPullParser

public abstract class NotificationSettings {

    public companion object {
        @JvmField
        val lazyValue = LazySupplier(ValueInitializer(2))

        @JvmField
        val subtypeGuidTail = byteArrayOf(0, 0, 0, 0, 16, 0, -128, 0, 0, -86, 0, 56, -101, 113)

        @JvmField
        val altSubtypeGuidTail = byteArrayOf(0, 0, 33, 7, -45, 17, -122, 68, -56, -63, -54, 0, 0, 0)

        @JvmField
        val modeSelector = ModeSelector(7)

        /**
         * Returns the emails of listNew whose emailId appears nowhere in listOld, keeping
         * listNew's order and any duplicates it holds. Example: new ids [1, 2, 3] against old ids
         * [2] gives [1, 3]. Every new email is compared with every old one.
         */
        @JvmStatic
        fun getNewEmails(
            listNew: List<Email>,
            listOld: List<Email>,
        ): ArrayList<Email> {
            val listNewEmail = ArrayList<Email>()
            // Both early exits return before the log call, so only the comparison path is logged.
            if (listNew.isEmpty()) {
                return listNewEmail
            }
            if (listOld.isEmpty()) {
                listNewEmail.addAll(listNew)
                return listNewEmail
            } else {
                for (email in listNew) {
                    var isAlreadyExist = false
                    for (emailOld in listOld) {
                        if (emailOld.emailId == email.emailId) {
                            isAlreadyExist = true
                        }
                    }
                    if (!isAlreadyExist) {
                        listNewEmail.add(email)
                    }
                }
            }
            Logger.log("NewMailUtils getListNewEmails", listNewEmail.size)
            return listNewEmail
        }

        /**
         * Returns the raw data word of the resolved attribute; the boolean result of
         * resolveAttribute is ignored, so the caller cannot tell a resolved value from an
         * unresolved one.
         */
        @JvmStatic
        fun resolveThemeAttr(context: Context, attrResId: Int): Int {
            val outValue = TypedValue()
            // The true flag asks the theme to follow references, so data holds the final value
            // rather than a reference id.
            context.theme.resolveAttribute(attrResId, outValue, true)
            return outValue.data
        }

        @JvmStatic
        fun checkNotNull(r: Any?, s: String) {
            // Throws only on null; any non-null value passes, whatever its content.
            r ?: throw IllegalArgumentException(s)
        }

        /**
         * The instanceof check keeps an already wrapped callback from being wrapped a second time,
         * and unwrapCallback below undoes the wrap.
         */
        @JvmStatic
        fun wrapCallback(
            callback: ActionMode.Callback?,
            textView: TextView?,
        ): ActionMode.Callback? {
            // If the API level is 27 or lower, wrap the callback with CallbackWrapper.
            return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 ||
                callback == null ||
                callback is CallbackWrapper
            ) {
                callback
            } else {
                CallbackWrapper(callback, textView)
            }
        }

        @JvmStatic
        fun unwrapCallback(callback: ActionMode.Callback?): ActionMode.Callback? =
            if (callback is CallbackWrapper) callback.wrapped else callback

        @JvmStatic
        fun openUrl(activity: FragmentActivity, url: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            ResumeTracking.startActivityTracked(activity, intent)
        }

        /**
         * The bundle stays empty, so only the event name reaches analytics.
         */
        @JvmStatic
        fun logEvent(event: String) {
            val bundleLog = Bundle()
            val analytics = EasyMail.getAnalytics()
            analytics.logEvent(bundleLog, event)
        }

        /**
         * Scans attributes in index order and returns the value of the first one whose name
         * matches exactly and case-sensitively, or null when none matches.
         */
        @JvmStatic
        fun getAttribute(xpp: XmlPullParser, name: String): String? {
            val n = xpp.attributeCount
            for (i in 0 until n) {
                if (xpp.getAttributeName(i) == name) {
                    return xpp.getAttributeValue(i)
                }
            }
            return null
        }

        /**
         * 3 and 2 are XmlPullParser's END_TAG and START_TAG event types; the name must match too.
         */
        @JvmStatic
        fun isEndTag(parser: XmlPullParser, str: String) =
            parser.eventType == 3 && parser.name == str

        @JvmStatic
        fun isStartTag(parser: XmlPullParser, str: String) =
            parser.eventType == 2 && parser.name == str

        /**
         * Returns the map unchanged when it is not a Kotlin read-only mapped type, or when it is
         * also marked mutable; a read-only Kotlin map reaches throwClassCast.
         */
        @JvmStatic
        fun asMutableMap(map: HashMap<*, *>): Map<*, *> =
            if ((map as? KMappedMarker) == null || (map as? KMutableMap) != null) {
                map
            } else {
                throwClassCast(map, "kotlin.collections.MutableMap")
            }

        @JvmStatic
        @Throws(IOException::class)
        fun isWavStream(input: MediaInput): Boolean {
            // The 8-byte scratch buffer is reused both for the chunk header and for the form-type
            // word read below.
            val buffer = Mp4BoxReader(8)
            val header = ChunkHeader.read(input, buffer)
            // 'RIFF' or 'RF64'
            if (header.id == 1380533830 || header.id == 1380333108) {
                // The form type is read back from position 0 of the scratch buffer as one int, so
                // the file is accepted only when the header id and this word both match.
                input.peekFully(0, 4, buffer.data)
                buffer.setPosition(0)
                val formType = buffer.readInt()
                // 'WAVE'
                if (formType != 1463899717) {
                    Log2.w("WavHeaderReader", "Unsupported form type: $formType")
                    return false
                }
                return true
            }
            return false
        }

        @JvmStatic
        @Throws(IOException::class)
        fun skipToChunk(chunkId: Int, input: MediaInput, scratch: Mp4BoxReader): ChunkHeader {
            // Reads headers in a loop until one carries chunkId and returns that header; input is
            // left where the last ChunkHeader.read leaves it.
            var header = ChunkHeader.read(input, scratch)

            // Skip all chunks until we hit the right data header.
            while (header.id != chunkId) {
                LogFormatter.warn(
                    StringBuilder(header.id.toString().length + 28),
                    "Ignoring unknown WAV chunk: ",
                    header.id,
                    "WavHeaderReader"
                )
                // Each skip covers the 8 header bytes plus the payload. Example: size 5 is odd, so
                // 14 bytes are skipped; size 6 also gives 14.
                var bytesToSkip = 8L + header.size
                // Odd-sized chunks are followed by one padding byte.
                if ((header.size and 1L) != 0L) {
                    bytesToSkip = 9L + header.size
                }
                // The skip call takes an Int, so any longer span fails with a malformed-data error
                // rather than overflowing.
                if (bytesToSkip > Int.MAX_VALUE) {
                    throw MalformedDataException.create(
                        "Chunk is too large (~2GB+) to skip; id: " + header.id
                    )
                }
                input.skipFully(bytesToSkip.toInt())
                header = ChunkHeader.read(input, scratch)
            }
            return header
        }

        @JvmStatic
        fun checkSessionNotFinished(session: MeasuredAdSession) {
            if (session.finished) {
                throw IllegalStateException("AdSession is finished")
            }
        }

        /**
         * Started is checked before finished, so a session that was never started reports not
         * started even if it is also finished.
         */
        @JvmStatic
        fun checkSessionStarted(session: MeasuredAdSession) {
            if (!session.started) {
                throw IllegalStateException("AdSession is not started")
            }
            checkSessionNotFinished(session)
        }

        @JvmStatic
        fun checkFunctionArity(i: Int, o: Any?) {
            // Null always passes; a non-null value must be a function whose arity equals i, or the
            // call throws a ClassCastException.
            if (!(o == null || isFunctionOfArity(i, o))) {
                throwClassCast(o, "kotlin.jvm.functions.Function$i")
            }
        }

        @JvmStatic
        fun isFunctionOfArity(i: Int, o: Any?) =
            o is Function<*> &&
                    when {
                        // FunctionBase is tested first so that its declared arity wins; any other
                        // function type not listed gives -1, which never equals a non-negative i.
                        o is FunctionBase<*> -> o.arity
                        o is Function0<*> -> 0
                        o is Function1<*, *> -> 1
                        o is Function2<*, *, *> -> 2
                        o is Function3<*, *, *, *> -> 3
                        o is Function4<*, *, *, *, *> -> 4
                        o is Function5<*, *, *, *, *, *> -> 5
                        o is Function6<*, *, *, *, *, *, *> -> 6
                        else -> -1
                    } == i

        @JvmStatic
        fun throwClassCast(o: Any?, str: String): Nothing {
            // Builds a message like "java.lang.String cannot be cast to
            // kotlin.collections.MutableMap", or with "null" for a null value.
            val sb = StringBuilder()
            sb.append(if (o == null) "null" else o.javaClass.name)
            sb.append(" cannot be cast to ")
            sb.append(str)
            val e = ClassCastException(sb.toString())
            // Passing this class's name lets the Kotlin intrinsic trim the stack trace relative to
            // these helper frames before the exception is thrown.
            Intrinsics.sanitizeStackTrace(e, NotificationSettings::class.java.name)
            throw e
        }

        @JvmStatic
        fun checkNotEmpty(str: String?, r: String) {
            // Throws for both null and a zero-length string.
            if (TextUtils.isEmpty(str)) {
                throw IllegalArgumentException(r)
            }
        }

        @JvmStatic
        fun obtainQuery(size: Int, query: String): PooledQuery {
            // The pool is locked only while taking an entry; building a new PooledQuery happens
            // outside the lock.
            synchronized(PooledQuery.objectPool) {
                // ceilingEntry picks the entry with the smallest key at or above size. Example:
                // keys 4 and 16 with size 10 take the entry at 16, remove it from the pool and
                // reset its size to 10.
                val first = PooledQuery.objectPool.ceilingEntry(size)
                if (first != null) {
                    PooledQuery.objectPool.remove(first.key)
                    val pooled = first.value
                    pooled.query = query
                    pooled.size = size
                    return pooled
                }
            }
            // With no pooled entry large enough, a fresh object is made at exactly the requested
            // size.
            return PooledQuery(size).apply {
                this.query = query
                this.size = size
            }
        }

        /**
         * Follows the MurmurHash3 32-bit layout with a zero seed over the string's UTF-8 bytes, so
         * equal strings always give equal hashes.
         */
        @JvmStatic
        fun murmurHashWriting(s: String): Int {
            val bytes = s.toByteArray(StandardCharsets.UTF_8)
            val length = bytes.size
            var h1 = 0
            var i = 0

            // 4-byte (32-bit) blocks
            var k1 = 0
            // length and 3.inv() rounds the length down to a multiple of four. Example: 7 bytes
            // give one 4-byte block and a 3-byte tail.
            while (i < length and 3.inv()) {
                // Each block is read little-endian, with the first byte in the low eight bits.
                k1 = (bytes[i].toInt() and 0xFF) or
                        ((bytes[i + 1].toInt() and 0xFF) shl 8) or
                        ((bytes[i + 2].toInt() and 0xFF) shl 16) or
                        ((bytes[i + 3].toInt() and 0xFF) shl 24)
                k1 *= 0xCC9E2D51.toInt()
                k1 = (k1 shl 15) or (k1 ushr 17)
                k1 *= 0x1B873593
                h1 = h1 xor k1
                h1 = (h1 shl 13) or (h1 ushr 19)
                h1 = h1 * 5 + 0xE6546B64.toInt()
                i += 4
            }

            // Handle the remaining bytes
            k1 = 0
            // The tail bytes are combined little-endian in the same way and mixed once, without
            // the extra rotate and multiply step applied to h1 after each full block.
            when (length and 3) {
                3 -> {
                    k1 = k1 xor ((bytes[i + 2].toInt() and 0xFF) shl 16)
                    k1 = k1 xor ((bytes[i + 1].toInt() and 0xFF) shl 8)
                    k1 = k1 xor (bytes[i].toInt() and 0xFF)

                    k1 *= 0xCC9E2D51.toInt()
                    k1 = (k1 shl 15) or (k1 ushr 17)
                    k1 *= 0x1B873593
                    h1 = h1 xor k1
                }
                2 -> {
                    k1 = k1 xor ((bytes[i + 1].toInt() and 0xFF) shl 8)
                    k1 = k1 xor (bytes[i].toInt() and 0xFF)

                    k1 *= 0xCC9E2D51.toInt()
                    k1 = (k1 shl 15) or (k1 ushr 17)
                    k1 *= 0x1B873593
                    h1 = h1 xor k1
                }
                1 -> {
                    k1 = k1 xor (bytes[i].toInt() and 0xFF)

                    k1 *= 0xCC9E2D51.toInt()
                    k1 = (k1 shl 15) or (k1 ushr 17)
                    k1 *= 0x1B873593
                    h1 = h1 xor k1
                }
            }

            // Finalize the hash
            h1 = h1 xor length
            h1 = h1 xor (h1 ushr 16)
            h1 *= 0x85EBCA6B.toInt()
            h1 = h1 xor (h1 ushr 13)
            h1 *= 0xC2B2AE35.toInt()
            h1 = h1 xor (h1 ushr 16)
            return h1
        }

        // Replaces the first ten limbs of result with those of mask when cond is 1, keeps them when it is 0.
        @JvmStatic
        fun conditionalSelect(result: LongArray, mask: LongArray, cond: Int) {
            // -cond turns 1 into all ones and 0 into zero, so the masked xor below yields mask's
            // value or keeps result's value without a branch on cond.
            val c = -cond
            for (i in 0..9) {
                val current = result[i].toInt()
                result[i] = ((c and (mask[i].toInt() xor current)) xor current).toLong()
            }
        }

        @JvmStatic
        fun wrapArray(array: Array<Any?>): Iterator<Any?> = array.iterator()

        @JvmStatic
        fun splitWords(
            text: String?,
            apostropheAsCharacter: Boolean,
        ): Array<String>? {
            // A null text gives null, while an empty text gives an empty array.
            if (text == null) return null
            val words = mutableListOf<String>()

            val textAsCharacter = text.toCharArray()
            var position = 0
            var wordStart = 0
            var inWord = false

            while (position < text.length) {
                // Positions count chars, so a code point outside the Basic Multilingual Plane is
                // read from its surrogate pair and position then advances by two.
                val codePoint = Character.codePointAt(textAsCharacter, position)
                val charCount = Character.charCount(codePoint)
                // A letter counts as CJK when its Unicode block is in the list or it falls in
                // either of two fixed code-point ranges.
                val isCjk =
                    Character.isLetter(codePoint) &&
                        (when (Character.UnicodeBlock.of(codePoint)) {
                            Character.UnicodeBlock.BOPOMOFO,
                            Character.UnicodeBlock.BOPOMOFO_EXTENDED,
                            Character.UnicodeBlock.CJK_COMPATIBILITY,
                            Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,
                            Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT,
                            Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
                            Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
                            Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B,
                            Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS,
                            Character.UnicodeBlock.HANGUL_JAMO,
                            Character.UnicodeBlock.HANGUL_SYLLABLES,
                            Character.UnicodeBlock.HIRAGANA,
                            Character.UnicodeBlock.KATAKANA,
                            Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS -> true

                            else -> false
                        } ||
                            codePoint in 65382..65437 ||
                            codePoint in 65441..65500)
                // Example: "don't 日本" with apostropheAsCharacter true gives ["don't", "日", "本"];
                // with false it gives ["don", "t", "日", "本"].
                if (isCjk) {
                    // Always whole word each CJK character.
                    if (inWord) {
                        words.add(
                            textAsCharacter.concatToString(
                                startIndex = wordStart,
                                endIndex = position,
                            ),
                        )
                    }
                    words.add(
                        textAsCharacter.concatToString(
                            startIndex = position,
                            endIndex = position + charCount,
                        ),
                    )
                    inWord = false
                } else if (Character.isLetterOrDigit(codePoint) ||
                    Character.getType(codePoint) == Character.NON_SPACING_MARK.toInt() ||
                    Character.getType(codePoint) == Character.COMBINING_SPACING_MARK.toInt()
                ) {
                    if (!inWord) {
                        wordStart = position
                    }
                    inWord = true
                } else if (apostropheAsCharacter &&
                    Character.charCount(codePoint) == 1 &&
                    Character.toChars(codePoint)[0] == '\''
                ) {
                    if (!inWord) {
                        wordStart = position
                    }
                    inWord = true
                } else {
                    if (inWord) {
                        words.add(
                            textAsCharacter.concatToString(
                                startIndex = wordStart,
                                endIndex = position,
                            ),
                        )
                    }
                    inWord = false
                }

                // Increment the counter of the text location.
                position += charCount
            }

            // A word still open at the end of the text would otherwise be lost.
            if (inWord) {
                words.add(
                    textAsCharacter.concatToString(
                        startIndex = wordStart,
                        endIndex = position,
                    ),
                )
            }
            return words.toTypedArray()
        }

        @JvmStatic
        fun isEmailServiceRunning(context: Context): Boolean {
            // Matches by class name across every running service, since Int.MAX_VALUE puts no cap
            // on the list.
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val services = manager.getRunningServices(Int.MAX_VALUE)
            if (services.isNotEmpty()) {
                for (info: ActivityManager.RunningServiceInfo in services) {
                    if (info.service.className == EmailService::class.java.name) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun findActivity(context: Context): Activity? {
            if (context is Activity) return context
            if (context is ContextWrapper) return findActivity(context.baseContext)
            return null
        }

        /**
         * Combines the runtime class with the identity-style hash code, so two instances of one
         * activity class get different tags.
         */
        @JvmStatic
        fun getActivityTag(activity: AppCompatActivity): String =
            "${activity::class.java}@${activity.hashCode()}"

        @JvmStatic
        public fun createTextParams(view: AppCompatTextView): TextLayoutParams {
            // From API 28 the view supplies its own metrics params; below that, the params are
            // rebuilt from the paint, direction, break strategy and hyphenation settings.
            if (Build.VERSION.SDK_INT >= 28) {
                return TextLayoutParams(view.textMetricsParams)
            }

            // The paint is copied so later changes to the view's paint do not reach the returned
            // params.
            val textPaint = TextPaint(view.paint)
            var textDir: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = view.breakStrategy
            val hyphenationFrequency = view.hyphenationFrequency

            // TEXT_DIRECTION_FIRST_STRONG is the default value on
            // TextView and is not inherited.
            if (view.transformationMethod is PasswordTransformationMethod) {
                textDir = TextDirectionHeuristics.LTR
            } else if (
                Build.VERSION.SDK_INT >= 28 && (view.inputType and InputType.TYPE_MASK_CLASS) ==
                InputType.TYPE_CLASS_PHONE
            ) {
                val digit =
                    DecimalFormatSymbols.getInstance(view.textLocale).digitStrings[0]
                val digitDirectionality =
                    Character.getDirectionality(
                        digit.codePointAt(
                            0
                        )
                    )
                textDir =
                    when (digitDirectionality) {
                        Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character
                            .DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                        -> TextDirectionHeuristics.RTL

                        else -> TextDirectionHeuristics.LTR
                    }
            } else {
                // The layout direction matters only for the default first-strong case, where it
                // chooses between the RTL and LTR fallbacks.
                val defaultIsRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
                textDir =
                    when (view.textDirection) {
                        2 // TEXT_DIRECTION_ANY_RTL
                        -> TextDirectionHeuristics.ANYRTL_LTR

                        3 // TEXT_DIRECTION_LTR
                        -> TextDirectionHeuristics.LTR

                        4 // TEXT_DIRECTION_RTL
                        -> TextDirectionHeuristics.RTL

                        5 // TEXT_DIRECTION_LOCALE
                        -> TextDirectionHeuristics.LOCALE

                        6 // TEXT_DIRECTION_FIRST_STRONG_LTR
                        -> TextDirectionHeuristics.FIRSTSTRONG_LTR

                        7 // TEXT_DIRECTION_FIRST_STRONG_RTL
                        -> TextDirectionHeuristics.FIRSTSTRONG_RTL
                        // TEXT_DIRECTION_FIRST_STRONG
                        else -> if (defaultIsRtl) TextDirectionHeuristics.FIRSTSTRONG_RTL
                            else TextDirectionHeuristics.FIRSTSTRONG_LTR
                    }
            }

            return TextLayoutParams(textPaint, textDir, breakStrategy, hyphenationFrequency)
        }

        @JvmStatic
        public fun setLineHeightPx(view: TextView, lineHeight: Int) {
            // Precondition: lineHeight must not be negative.
            ArgumentChecks.checkNonNegative(lineHeight)

            // The font height is the line spacing that the font gives with no extra space.
            val defaultFontHeight = view.paint.getFontMetricsInt(null)
            // Extra spacing is the gap between the target and the font's height. Example: a height
            // of 20 and a target of 28 add 8 px; a target of 16 adds -4 px. An equal target leaves
            // any spacing set earlier untouched.
            if (lineHeight != defaultFontHeight) {
                view.setLineSpacing((lineHeight - defaultFontHeight).toFloat(), 1f)
            }
        }

        @JvmStatic
        public fun setFirstBaselineHeight(view: TextView, baseline: Int) {
            ArgumentChecks.checkNonNegative(baseline)
            // Before API 28 the same effect comes from the top padding, computed from the font
            // metrics.
            if (Build.VERSION.SDK_INT >= 28) {
                view.firstBaselineToTopHeight = baseline
            } else {
                // Measure text (this will return a negative value)
                val fontMetricsInt = view.paint.fontMetricsInt
                // top and ascent are negative, since they lie above the baseline.
                val textTopOffset =
                    (if (view.includeFontPadding) fontMetricsInt.top else fontMetricsInt.ascent)

                // Track the number by which to offset the view to get the TextView in the right
                // vertical position.
                if (baseline > Math.abs(textTopOffset)) {
                    view.setPadding(view.paddingLeft, baseline + textTopOffset, view.paddingRight, view.paddingBottom)
                }
            }
        }

        @JvmStatic
        public fun setLastBaselineHeight(view: TextView, baseline: Int) {
            // Precondition: baseline must not be negative.
            ArgumentChecks.checkNonNegative(baseline)
            // Measure text
            val fontMetricsInt = view.paint.fontMetricsInt
            // bottom and descent are positive, since they lie below the baseline.
            val textBottomOffset =
                (if (view.includeFontPadding) fontMetricsInt.bottom else fontMetricsInt.descent)

            // Track the number by which to offset the view to get the TextView in the right
            // vertical position.
            if (baseline > Math.abs(textBottomOffset)) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, baseline - textBottomOffset)
            }
        }
    }
}
