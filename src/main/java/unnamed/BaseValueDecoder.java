/*
 * Combines a base decoder with a set of static helpers. The decoder side reads primitives through
 * abstract methods that subclasses supply. Element reads ignore the index and forward to the plain
 * reads, nested and inline structures reuse this same instance, and float, double, boolean, char
 * and string reads fail unless a subclass overrides them. The static side packs durations into one
 * long whose low bit selects milliseconds (1) or nanoseconds (0); parseIsoDuration feeds
 * saturatedAdd, durationOfLong and the toRaw packers. Other helpers wrap default shared
 * preferences, stream copying, proxy creation, a lazily created analytics instance and cue
 * segmentation.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseValueDecoder implements ValueDecoder, ElementDecoder {

    /**
     * Written once under analyticsLock in getAnalytics. It is volatile so that a thread which sees
     * it non-null outside the lock also sees the fully built instance.
     */
    public static volatile FirebaseAnalytics analytics;
    public static final Object analyticsLock = new Object();

    public static final SymbolMarker stateReg = new SymbolMarker("STATE_REG");

    public static final SymbolMarker stateCompleted = new SymbolMarker("STATE_COMPLETED");

    public static final SymbolMarker stateCancelled = new SymbolMarker("STATE_CANCELLED");

    public static final SymbolMarker noResult = new SymbolMarker("NO_RESULT");

    public static final MarkerValue defaultMarker;

    static {
        new SymbolMarker("PARAM_CLAUSE_0");
        defaultMarker = new MarkerValue(1);
    }

    /**
     * Packs a count of unit into the raw form. Values that fit within the nanosecond bound are
     * stored as nanoseconds, otherwise as saturated milliseconds, so small values keep full
     * precision and large ones keep their range.
     */
    public static final long durationOfLong(long value, DurationUnitKind unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        DurationUnitKind nanosUnit = DurationUnitKind.NANOSECONDS;
        // The largest nanosecond magnitude, converted into unit, gives the range that can still be
        // stored as nanoseconds.
        long maxInUnit = DialogHelper.convertOverflow(4611686018426999999L, nanosUnit, unit);
        if (-maxInUnit <= value && value <= maxInUnit) {
            return toRawNanos(DialogHelper.convertOverflow(value, unit, nanosUnit));
        }
        DurationUnitKind millisUnit = DurationUnitKind.MILLISECONDS;
        // Out of nanosecond range: for milliseconds and larger units, the magnitude is converted
        // with saturation and the sign is applied afterwards.
        if (unit.compareTo(millisUnit) >= 0) {
            long signum = Long.signum(value);
            // Long.MIN_VALUE is replaced before Math.abs, because Math.abs(Long.MIN_VALUE) stays
            // negative; multiplying by signum restores the sign.
            return toRawMillis(DialogHelper.toMillisSaturating(Math.abs(value < -9223372036854775807L ? -9223372036854775807L : value), unit) * signum);
        }
        // Units below milliseconds convert to milliseconds and are clamped to
        // ±4611686018427387903, the same bounds that saturatedAdd treats as infinities.
        return toRawMillis(RangeUtils.coerceIn(DialogHelper.convert(value, unit, millisUnit), -4611686018427387903L, 4611686018427387903L));
    }

    // Adds two raw millisecond values; the bounds act as infinities and mixing opposite infinities yields a marker value.
    public static final long saturatedAdd(long first, long second) {
        if (first != 4611686018427387903L && first != -4611686018427387903L) {
            if (second != 4611686018427387903L && second != -4611686018427387903L) {
                // Both inputs are finite. With inputs inside the bounds the sum fits in a long and
                // is clamped, e.g. 4611686018427387900 + 10 gives 4611686018427387903, which then
                // counts as infinite.
                return RangeUtils.coerceIn(first + second, -4611686018427387903L, 4611686018427387903L);
            }
            // Only second is infinite, so the result is second.
            return second;
        }
        // first is infinite and second is finite, so the result is first.
        if (-4611686018427387903L < second && second < 4611686018427387903L) {
            return first;
        }
        // Both are infinite. A non-negative XOR means equal signs, so +bound plus +bound gives
        // +bound, while +bound plus -bound falls through to the marker, which parseIsoDuration
        // rejects.
        if ((second ^ first) >= 0L) {
            return first;
        }
        return 9223372036854759646L;
    }

    // Millisecond values are stored with the lowest bit set.
    public static final long toRawMillis(long value) {
        DurationValues.companion.getClass();
        int flag = DurationJvmFlags.assertionFlag;
        // For example, 5 ms becomes 11.
        return (value << 1) + 1L;
    }

    // Nanosecond values are stored with the lowest bit cleared.
    public static final long toRawNanos(long value) {
        SignatureCache companion = DurationValues.companion;
        int flag = DurationJvmFlags.assertionFlag;
        // For example, 5 ns becomes 10. Callers pass values within the nanosecond bound, so the
        // shift keeps the sign.
        return value << 1;
    }

    /**
     * Returns the shared analytics instance, building it from the default app registry's context
     * on first use. Double-checked locking lets concurrent first calls create only one instance.
     */
    public static final FirebaseAnalytics getAnalytics() {
        if (analytics == null) {
            synchronized (analyticsLock) {
                if (analytics == null) {
                    AppRegistry app = AppRegistry.getDefault();
                    app.checkActive();
                    analytics = FirebaseAnalytics.getInstance(app.appContext);
                }
            }
        }
        // Read once into a local so that the null check and the return see the same value.
        FirebaseAnalytics instance = analytics;
        Intrinsics.checkNotNull(instance);
        return instance;
    }

    /**
     * Builds a dynamic proxy that implements only cls and routes every call to the handler; a null
     * handler gives null instead of a proxy. cls must be an interface visible to this class's
     * loader, or Proxy.newProxyInstance throws IllegalArgumentException.
     */
    public static Object createProxy(Class cls, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return cls.cast(Proxy.newProxyInstance(BaseValueDecoder.class.getClassLoader(), new Class[]{cls}, invocationHandler));
    }

    /**
     * Links a fresh scope and its future before handing the scope to the task. The future is
     * returned in every case; an exception from attach is stored in the future's delegate instead
     * of propagating.
     */
    public static TaskFuture executeRequest(CoroutineTask coroutineTask) {
        InvokeScope scope = new InvokeScope();
        scope.settable = new SettableResult();
        TaskFuture future = new TaskFuture(scope);
        scope.future = future;
        // The default tag is the task's class; a non-null value returned by attach replaces it.
        scope.tag = coroutineTask.getClass();
        try {
            Object tag = coroutineTask.attach(scope);
            if (tag != null) {
                scope.tag = tag;
                return future;
            }
            return future;
        } catch (Exception e) {
            future.delegate.setException(e);
            return future;
        }
    }

    /**
     * Reads a boolean from the default shared preferences. Any exception is reported and the
     * default is returned. This covers a stored value of another type, and also a null default,
     * since the unboxing happens inside the try; so null in gives null back.
     */
    public static Boolean getBooleanPref(Context context, String str, Boolean bool) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            return Boolean.valueOf(sharedPreferences.getBoolean(str, bool.booleanValue()));
        } catch (Exception e) {
            AppLog.report(new Object[]{e});
            return bool;
        }
    }

    /**
     * Same pattern as getBooleanPref for int values, including the null-default case.
     */
    public static Integer getIntPref(Context context, String str, Integer num) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            return Integer.valueOf(sharedPreferences.getInt(str, num.intValue()));
        } catch (Exception e) {
            AppLog.report(new Object[]{e});
            return num;
        }
    }

    public static String getStringPref(Context context, String str, String str2) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            // String.valueOf turns a null key into the literal key "null" rather than failing.
            return sharedPreferences.getString(String.valueOf(str), str2);
        } catch (Exception e) {
            AppLog.report(new Object[]{e});
            return str2;
        }
    }

    /**
     * True only for non-null content URIs whose authority is exactly media. The constant-first
     * equals calls tolerate a null scheme or authority.
     */
    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    // Parses an ISO-8601 duration such as "PT1H30M" or "-P2DT3.5S" into the raw duration value.
    public static long parseIsoDuration(String text) {
        if (text.length() == 0) {
            throw new IllegalArgumentException("The string is empty");
        }
        char first = text.charAt(0);
        int start;
        boolean negative;
        // An optional leading + or - is consumed; only - makes the final result negative.
        if (first != '+') {
            start = first != '-' ? 0 : 1;
            negative = start == 1;
        } else {
            negative = false;
            start = 1;
        }
        if (text.length() <= start) {
            throw new IllegalArgumentException("No components");
        }
        // The designator P must follow the sign, and at least one character must follow P.
        if (text.charAt(start) != 'P') {
            throw new IllegalArgumentException("");
        }
        int pos = start + 1;
        if (pos == text.length()) {
            throw new IllegalArgumentException("");
        }
        // Carries state across components: whether T was seen, the previous unit for the order
        // check, the accumulated milliseconds, and the fraction's nanoseconds.
        boolean timePart = false;
        DurationUnitKind previousUnit = null;
        long millis = 0L;
        long nanos = 0L;
        while (pos < text.length()) {
            char componentStart = text.charAt(pos);
            // T switches to time components; a second T, or a T at the end of the text, is
            // rejected.
            if (componentStart == 'T') {
                if (!timePart) {
                    pos++;
                    if (pos != text.length()) {
                        timePart = true;
                        continue;
                    }
                }
                throw new IllegalArgumentException("");
            }
            LongParseSpec spec = LongParseSpec.standard;
            int index;
            int sign;
            // Each component may carry its own sign, so "PT-5M" parses as minus five minutes.
            if (spec.allowSign) {
                if (componentStart == '+') {
                    index = pos + 1;
                    sign = 1;
                } else if (componentStart == '-') {
                    index = pos + 1;
                    sign = -1;
                } else {
                    index = pos;
                    sign = 1;
                }
            } else {
                index = pos;
                sign = 1;
            }
            // Leading zeros are skipped before accumulation so that they never count toward the
            // overflow limit.
            while (index < text.length() && text.charAt(index) == '0') {
                index++;
            }
            // Used below to reject a component that is only a sign with no digits.
            int signLength = componentStart != '+' && componentStart != '-' ? 0 : 1;
            long value = 0L;
            boolean overflowed = false;
            while (index < text.length()) {
                int digit = text.charAt(index);
                if (digit < 48 || digit >= 58) {
                    break;
                }
                digit -= 48;
                long limit = spec.limit;
                // A digit is accepted only while value*10+digit stays within spec.limit and
                // spec.lastDigitLimit, so accumulation never overflows.
                if (value <= limit && (value != limit || digit <= spec.lastDigitLimit)) {
                    value = value * 10 + digit;
                    index++;
                    continue;
                }
                // Too many digits: skip the rest and use the saturated value.
                while (index < text.length()) {
                    char rest = text.charAt(index);
                    if ('0' > rest || rest >= ':') {
                        break;
                    }
                    index++;
                }
                overflowed = true;
                break;
            }
            // Rejects a component with no digits, or one that runs to the end without a unit
            // letter, such as "PT5".
            if (index == text.length() || index == pos + signLength) {
                throw new IllegalArgumentException("");
            }
            if (overflowed) {
                value = spec.overflowValue;
            }
            // A fraction is allowed only before S and is kept separately as nanoseconds.
            if (text.charAt(index) == '.') {
                int fractionStart = index + 1;
                // The first six fraction digits form micros, right-padded with zeros, so ".5"
                // gives 500000.
                int microsEnd = Math.min(index + 7, text.length());
                int cursor = fractionStart;
                int micros = 0;
                for (; cursor < microsEnd; cursor++) {
                    int digit = text.charAt(cursor);
                    if (48 > digit || digit >= 58) {
                        break;
                    }
                    micros = (digit - 48) + micros * 10;
                }
                int microsPadding = 6 - (cursor - fractionStart);
                for (int k = 0; k < microsPadding; k++) {
                    micros *= 10;
                }
                // The next nine digits form subMicros in the same way; any further digits are
                // skipped, so extra precision is ignored.
                int subMicrosEnd = Math.min(cursor + 9, text.length());
                index = cursor;
                int subMicros = 0;
                for (; index < subMicrosEnd; index++) {
                    int digit = text.charAt(index);
                    if (48 > digit || digit >= 58) {
                        break;
                    }
                    subMicros = (digit - 48) + subMicros * 10;
                }
                int subMicrosPadding = 9 - (index - cursor);
                for (int k = 0; k < subMicrosPadding; k++) {
                    subMicros *= 10;
                }
                for (; index < text.length(); index++) {
                    char rest = text.charAt(index);
                    if ('0' > rest || rest >= ':') {
                        break;
                    }
                }
                // The fraction needs at least one digit and must end at S, so "PT1.S" and "PT1.5M"
                // are both rejected.
                if (index == fractionStart || index == text.length() || text.charAt(index) != 'S') {
                    throw new IllegalArgumentException("");
                }
                long fractionSign = sign;
                DurationUnitKind scaleUnit = DurationUnitKind.SECONDS;
                // raw holds the fraction in units of 10^-15: ".5" gives 500000 * 10^9 = 5e14. The
                // SECONDS factor scales this to the value later packed as nanoseconds.
                double raw = (long) micros * 1000000000 + subMicros;
                double factor;
                switch (scaleUnit.ordinal()) {
                    case 0:
                        factor = 1e-15;
                        break;
                    case 1:
                        factor = 1e-12;
                        break;
                    case 2:
                        factor = 1e-09;
                        break;
                    case 3:
                        factor = 1e-06;
                        break;
                    case 4:
                        factor = 6e-05;
                        break;
                    case 5:
                        factor = 0.0036;
                        break;
                    case 6:
                        factor = 0.0864;
                        break;
                    default:
                        throw new IllegalStateException("Unknown unit: " + scaleUnit);
                }
                double scaled = raw * factor;
                if (Double.isNaN(scaled)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                // Rounded and given the component's sign; the whole-second part still goes into
                // millis below.
                nanos = Math.round(scaled) * fractionSign;
            }
            char unitChar = text.charAt(index);
            DurationUnitKind unit;
            if (unitChar != 'D') {
                if (unitChar != 'H') {
                    if (unitChar != 'M') {
                        if (unitChar != 'S') {
                            unit = null;
                        } else {
                            unit = DurationUnitKind.SECONDS;
                        }
                    } else {
                        unit = DurationUnitKind.MINUTES;
                    }
                } else {
                    unit = DurationUnitKind.HOURS;
                }
            } else {
                unit = DurationUnitKind.DAYS;
            }
            if (unit == null) {
                throw new IllegalArgumentException("Unknown duration unit short name: " + text.charAt(index));
            }
            // Each unit must be strictly smaller than the previous one in DurationUnitKind order,
            // so "PT1M1H" and repeats like "PT1M2M" are rejected.
            if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
                throw new IllegalArgumentException("Unexpected order of duration components");
            }
            // Days belong before T; hours, minutes and seconds belong only after it.
            if (unit == DurationUnitKind.DAYS) {
                if (timePart) {
                    throw new IllegalArgumentException("");
                }
                // Days can only be the first component, so millis is simply assigned.
                millis = DialogHelper.toMillisSaturating(value, unit) * sign;
            } else {
                if (!timePart) {
                    throw new IllegalArgumentException("");
                }
                // Saturating add, e.g. "PT1H30M" gives 3600000 and then 5400000. Combining
                // opposite infinities yields the marker, which is rejected.
                millis = saturatedAdd(millis, DialogHelper.toMillisSaturating(value, unit) * sign);
                if (millis == 9223372036854759646L) {
                    throw new IllegalArgumentException("");
                }
            }
            pos = index + 1;
            previousUnit = unit;
        }
        // Milliseconds and nanoseconds are packed separately and then summed, so the fraction
        // keeps nanosecond precision.
        long result = DurationValues.plus(durationOfLong(millis, DurationUnitKind.MILLISECONDS), durationOfLong(nanos, DurationUnitKind.NANOSECONDS));
        if (negative) {
            // The sentinel is returned unchanged; any other result is negated for a leading -.
            if (result == DurationValues.sentinel) {
                return result;
            }
            result = DurationValues.negate(result);
        }
        return result;
    }

    /**
     * Writes through apply, which updates in memory and persists asynchronously. Any exception,
     * including unboxing a null value, is reported and nothing is written.
     */
    public static void putBooleanPref(Context context, String str, Boolean bool) {
        try {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            boolean value = bool.booleanValue();
            edit.putBoolean(str, value);
            edit.apply();
        } catch (Exception e) {
            AppLog.report(new Object[]{e});
        }
    }

    public static void putIntPref(Context context, String str, Integer num) {
        try {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            int value = num.intValue();
            edit.putInt(str, value);
            edit.apply();
        } catch (Exception e) {
            AppLog.report(new Object[]{e});
        }
    }

    /**
     * A null key is stored under "null" through String.valueOf.
     */
    public static void putStringPref(Context context, String str, String str2) {
        try {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putString(String.valueOf(str), str2);
            edit.apply();
        } catch (Exception e) {
            AppLog.report(new Object[]{e});
        }
    }

    public static void require(boolean condition, String str) {
        if (!condition) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void requireNonNull(Object obj) {
        requireNonNullWithMessage(obj, "Argument must not be null");
    }

    public static void requireNonNullWithMessage(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Null is ignored and an IOException from close is swallowed; other exceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, and returns the number of bytes copied.
     */
    public static long copyStream(InputStream inputStream, OutputStream outputStream, boolean closeWhenDone) {
        try {
            byte[] buffer = new byte[1024];
            long total = 0L;
            try {
                while (true) {
                    int count = inputStream.read(buffer, 0, 1024);
                    if (count == -1) {
                        return total;
                    }
                    total += (long) count;
                    outputStream.write(buffer, 0, count);
                }
            } finally {
                // Runs after a normal return and after a failure alike, so with closeWhenDone both
                // streams are always closed.
                if (closeWhenDone) {
                    closeQuietly(inputStream);
                    closeQuietly(outputStream);
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked IOException, is rethrown unchanged without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Units up to SECONDS in enum order convert straight to nanoseconds; larger units go through
     * durationOfLong's range checks.
     */
    public static final long durationOfInt(int n, DurationUnitKind unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        if (unit.compareTo(DurationUnitKind.SECONDS) <= 0) {
            return toRawNanos(DialogHelper.convertOverflow(n, unit, DurationUnitKind.NANOSECONDS));
        }
        return durationOfLong(n, unit);
    }

    /**
     * Returns false only for bytes 0x80 through 0xBF (signed -128 through -65); every other byte
     * gives true.
     */
    public static boolean isUtf8Trailing(byte n) {
        return n > -65;
    }

    /**
     * Requests a debug-logging update only when three things hold: the flag is on, developer
     * settings are enabled, and the shared state is not already enabled. The request is not
     * awaited; its future gets logging attached on the default executor.
     */
    public static void updateAdDebugLogging(Context context) {
        Object lock = AdDebugState.lock;
        if ((Boolean) AdFlags.debugLogging.getValue()) {
            int developmentSettings;
            try {
                // A failed settings read is logged as a warning and ends the call without making a
                // request.
                developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                Logger2.warn("Fail to determine debug setting.", e);
                return;
            }
            if (developmentSettings != 0) {
                boolean alreadyEnabled;
                // Read under AdDebugState.lock so that the check sees the latest value written by
                // other threads.
                synchronized (AdDebugState.lock) {
                    alreadyEnabled = AdDebugState.enabled;
                }
                if (!alreadyEnabled) {
                    AsyncResult future = new DebugSettingsClient(context).requestUpdate();
                    int level = Logger2.level;
                    Logger2.info("Updating ad debug logging enablement.");
                    SlideHelperBase.attachLogging(future, "AdDebugLogUpdater.updateEnablement", ExecutorHolder.defaultExecutor);
                }
            }
        }
    }

    /**
     * Map equality helper: the same reference is equal, another Map is compared by entry sets, and
     * any non-Map gives false.
     */
    public static boolean mapsEqual(Object object, Map map) {
        if (map == object) {
            return true;
        }
        if (object instanceof Map) {
            Map other = (Map) object;
            return map.entrySet().equals(other.entrySet());
        }
        return false;
    }

    @Override
    public abstract byte readByte();

    public int getDefaultViewIndex(View view) {
        return 0;
    }

    public abstract int getViewInt(int i, View view);

    public abstract int getViewLong(int i, View view);

    public abstract void onValueChanged(int value);

    /**
     * Shared failure for reads this base class does not implement; the message names the runtime
     * class.
     */
    public void unsupportedOperation() {
        throw new DecodingException(ClassReferenceHelper.forClass(getClass()) + " can't retrieve untyped values");
    }

    @Override
    public boolean readNotNullMark() {
        return true;
    }

    public void onRangeStart(int i, int i2) {
    }

    public void onRangeEnd() {
    }

    public void onViewEvent(int i, View view) {
    }

    public abstract void layoutViewBounds(View view, int i, int i2, int i3, int i4);

    public abstract void scaleView(View view, float f, float f2);

    public int getElementIndex() {
        return 0;
    }

    @Override
    public abstract int readInt();

    @Override
    public void endStructure(EventSource descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    }

    @Override
    public ValueDecoder readInline(EventSource descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Inline values are read by this same decoder.
        return this;
    }

    /**
     * Element reads ignore the index and read the next value directly.
     */
    @Override
    public int readIntElement(EventSource descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return readInt();
    }

    public abstract boolean skipViewValue(int i, View view);

    @Override
    public ElementDecoder beginStructure(EventSource descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Structures reuse this decoder, so endStructure has nothing to restore.
        return this;
    }

    @Override
    public abstract long readLong();

    @Override
    public Object readNullableElement(EventSource descriptor, int i, ValueDeserializer deserializer, Object previous) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        // Null comes back only when a non-nullable descriptor is combined with a false not-null
        // mark.
        if (!deserializer.getDescriptor().isNullable() && !readNotNullMark()) {
            return null;
        }
        return readSerializable(deserializer);
    }

    @Override
    public boolean readBooleanElement(GeneratedDescriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return readBoolean();
    }

    @Override
    public abstract short readShort();

    @Override
    public float readFloat() {
        unsupportedOperation();
        // Never reached, because unsupportedOperation always throws; the throw satisfies the
        // return type.
        throw null;
    }

    @Override
    public long readLongElement(EventSource descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return readLong();
    }

    @Override
    public double readDouble() {
        unsupportedOperation();
        throw null;
    }

    @Override
    public Object readSerializable(ValueDeserializer deserializer) {
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        return deserializer.deserialize(this);
    }

    @Override
    public boolean readBoolean() {
        unsupportedOperation();
        throw null;
    }

    @Override
    public char readChar() {
        unsupportedOperation();
        throw null;
    }

    @Override
    public double readDoubleElement(GeneratedDescriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return readDouble();
    }

    @Override
    public short readShortElement(GeneratedDescriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return readShort();
    }

    @Override
    public Object readSerializableElement(EventSource descriptor, int i, ValueDeserializer deserializer, Object previous) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        return readSerializable(deserializer);
    }

    @Override
    public String readString() {
        unsupportedOperation();
        throw null;
    }

    @Override
    public ValueDecoder readInlineElement(GeneratedDescriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Unlike the other element reads, this one uses the index to pick the element's
        // descriptor.
        return readInline(descriptor.getElementDescriptor(i));
    }

    @Override
    public char readCharElement(GeneratedDescriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return readChar();
    }

    @Override
    public float readFloatElement(GeneratedDescriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return readFloat();
    }

    @Override
    public byte readByteElement(GeneratedDescriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return readByte();
    }

    @Override
    public String readStringElement(EventSource descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return readString();
    }

    /**
     * Turns event times into cue segments. Each time that has cues lasts until the next event
     * time, and only positive lengths are emitted.
     */
    public static void emitSegments(TimedCueSource source, CueConsumer consumer) {
        for (int i = 0; i < source.getEventTimeCount(); i++) {
            long time = source.getEventTime(i);
            ArrayList cues = source.getCues(time);
            if (!cues.isEmpty()) {
                // Cues at the last event time have no end time, so they are treated as an error.
                if (i == source.getEventTimeCount() - 1) {
                    throw new IllegalStateException();
                }
                // For example, times 0, 100 and 250, with cues at 0 and 100 and none at 250, give
                // segments of length 100 and 150.
                long duration = source.getEventTime(i + 1) - source.getEventTime(i);
                if (duration > 0L) {
                    consumer.accept(new TimedCues(cues, time, duration));
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
