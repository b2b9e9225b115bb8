package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import com.obmevik.emailavn.common.BaseApplication;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.EmailFolder;
import com.obmevik.emailavn.ui.base.BaseActivity;
import com.obmevik.emailavn.utils.EmailUtils;
import com.emailonline.officemail.amoemail.R;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Library helpers R8 merged into MailUtils, moved here whole (an MP4/Opus parser's helpers,
 * protobuf text escaping and UTF-8 codec, serialization discriminators, Kotlin set helpers,
 * elevation and drawable tint, an emulator check, an app-event root-view lookup, a non-empty int
 * list or the empty one). The app calls
 * none of them; the library internals they use are not in this build.
 */
public abstract class MailUtilsMerged implements ByteStringCodec {
    public static final SyncRegistry registry = new SyncRegistry();

    public static final SizedCache sizedCache = new SizedCache(5);

    public static String resolveMp4MimeType(ArrayList arrayList) {
        int mediaSize = arrayList.size();
        boolean hasAudio = false;
        String computedMime = null;
        for (int index = 0; index < mediaSize; ++index) {
            MediaEntry item = (MediaEntry)arrayList.get(index);
            String sourceMime = item.track.format.mimeType;
            if (MimeTypeChecks.isVideo(sourceMime)) {
                return "video/mp4";
            }
            if (MimeTypeChecks.isAudio(sourceMime)) {
                hasAudio = true;
            } else if (MimeTypeChecks.isImage(sourceMime)) {
                if (Objects.equals(sourceMime, "image/heic")) {
                    computedMime = "image/heif";
                } else if (Objects.equals(sourceMime, "image/avif")) {
                    computedMime = "image/avif";
                }
            }
        }
        if (hasAudio) {
            return "audio/mp4";
        } else if (computedMime != null) {
            return computedMime;
        } else {
            return "application/mp4";
        }
    }

    public static String escapeBytesToString(byte[] buffer) {
        StringBuilder builder = new StringBuilder(buffer.length);
        for (int i = 0; i < buffer.length; ++i) {
            byte current = buffer[i];
            switch (current) {
                case '\'':
                    builder.append("\\'");
                    break;
                case '\"':
                    builder.append("\\\"");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\u0007':
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\u000b':
                    builder.append("\\v");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                default:
                    // Non-printable bytes become three-digit octal escapes
                    if (current < 32 || current > 126) {
                        builder.append('\\');
                        builder.append((char)((current >>> 6 & 3) + 48));
                        builder.append((char)((current >>> 3 & 7) + 48));
                        builder.append((char)((current & 7) + 48));
                        break;
                    } else {
                        builder.append((char)current);
                        break;
                    }
            }
        }
        return builder.toString();
    }

    public static ArrayList buildSampleList(byte[] rawData) {
        // Bytes 10-11 hold a little-endian sample count at 48 kHz
        long sampleCount = (long)(rawData[10] & 255) | (long)(rawData[11] & 255) << 8;
        ArrayList sampleList = new ArrayList(3);
        sampleList.add(rawData);
        long timestampOffset = sampleCount * 1000000000L / 48000L;
        sampleList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(timestampOffset).array());
        sampleList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return sampleList;
    }

    // Retries the swap while the field still holds the expected value
    public static boolean casWithRetry(AtomicReferenceFieldUpdater updater, UpdateTarget target, Object expected, Object newValue) {
        while (true) {
            if (updater.compareAndSet(target, expected, newValue)) {
                return true;
            }
            if (updater.get(target) != expected) {
                return false;
            }
        }
    }

    // Duration in microseconds derived from the TOC byte and the frame count
    public static long opusPacketDuration(byte firstByte, byte secondByte) {
        int flags = firstByte & 255;
        int frames = firstByte & 3;
        int frameCount;
        if (frames == 0) {
            frameCount = 1;
        } else if (frames != 1 && frames != 2) {
            frameCount = secondByte & 63;
        } else {
            frameCount = 2;
        }
        int config = flags >> 3;
        int tocIndex = config & 3;
        long frameDuration;
        if (config >= 16) {
            frameDuration = 2500L << tocIndex;
        } else if (config >= 12) {
            frameDuration = 10000L << (config & 1);
        } else {
            frameDuration = tocIndex == 3 ? 60000L : 10000L << tocIndex;
        }
        return frameDuration * (long)frameCount;
    }

    public static final int hexDigitValue(char digit) {
        if ('0' <= digit && digit < ':') {
            return digit - '0';
        } else if ('a' <= digit && digit < 'g') {
            return digit - 'a' + 10;
        } else if ('A' <= digit && digit < 'G') {
            return digit - 'A' + 10;
        } else {
            throw new IllegalArgumentException("Unexpected hex digit: " + digit);
        }
    }

    public static final String getDiscriminator(JsonContext json, EventSource eventSource) {
        Intrinsics.checkNotNullParameter(eventSource, "<this>");
        Intrinsics.checkNotNullParameter(json, "json");
        Iterator iterator = eventSource.getAnnotations().iterator();

        while(iterator.hasNext()) {
            Annotation annotation = (Annotation)iterator.next();
            if (annotation instanceof ClassDiscriminator) {
                return ((ClassDiscriminator)annotation).discriminator();
            }
        }

        return json.configuration.classDiscriminator;
    }

    public static TextNormalizer createCodecForType(int type) {
        switch (type) {
            case 0:
                return new PlainNormalizer();
            case 1:
                return new CirclePathMotion();
            default:
                return new PlainNormalizer();
        }
    }

    public static final View getRootView2(Activity activity) {
        if (CrashGuard.isCrashing(MailUtils.class)) {
            return null;
        } else if (activity == null) {
            return null;
        } else {
            try {
                Window window = activity.getWindow();
                if (window == null) {
                    return null;
                } else {
                    return window.getDecorView().getRootView();
                }
            } catch (Exception ignored) {
                return null;
            } catch (Throwable t) {
                CrashGuard.handleThrowable(MailUtils.class, t);
                return null;
            }
        }
    }

    public static HashSet hashSetOf(Object... elements) {
        HashSet destination = new HashSet(MapUtils.mapCapacity(elements.length));
        ArrayCopyKt.toCollection(elements, destination);
        return destination;
    }

    public static final boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT;
        Intrinsics.checkNotNullExpressionValue(fingerprint, "FINGERPRINT");
        if (StringsKt.startsWith(fingerprint, "generic", false) || StringsKt.startsWith(fingerprint, "unknown", false)) {
            return true;
        } else {
            String model = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(model, "MODEL");
            if (StringUtils.contains(model, "google_sdk", false) || StringUtils.contains(model, "Emulator", false) || StringUtils.contains(model, "Android SDK built for x86", false)) {
                return true;
            } else {
                String manufacturer = Build.MANUFACTURER;
                Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
                if (StringUtils.contains(manufacturer, "Genymotion", false)) {
                    return true;
                } else {
                    String brand = Build.BRAND;
                    Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
                    if (StringsKt.startsWith(brand, "generic", false)) {
                        String device = Build.DEVICE;
                        Intrinsics.checkNotNullExpressionValue(device, "DEVICE");
                        if (StringsKt.startsWith(device, "generic", false)) {
                            return true;
                        }
                    }

                    return "google_sdk".equals(Build.PRODUCT);
                }
            }
        }
    }

    // Copies the set without the first element equal to the given one
    public static LinkedHashSet minusElement(Set set, Object element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet result = new LinkedHashSet(MapUtils.mapCapacity(set.size()));
        Iterator iterator = set.iterator();
        boolean removed = false;

        while(iterator.hasNext()) {
            Object current = iterator.next();
            boolean keep = true;
            if (!removed && Intrinsics.areEqual(current, element)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                result.add(current);
            }
        }

        return result;
    }

    public static LinkedHashSet plusElement(Set set, Object element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet result = new LinkedHashSet(MapUtils.mapCapacity(set.size() + 1));
        result.addAll(set);
        result.add(element);
        return result;
    }

    public static void syncElevation(View view, ElevationHolder holder) {
        ElevationConfig config = holder.state.config;
        if (config != null && config.enabled) {
            float parentElevation = 0.0F;

            for(ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                parentElevation += ((View)parent).getElevation();
            }

            ElevationState state = holder.state;
            if (state.elevation != parentElevation) {
                state.elevation = parentElevation;
                holder.refresh();
            }
        }

    }

    public static void setDrawableTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }

    public static void setDrawableTintList(Drawable drawable, ColorStateList tintList) {
        drawable.setTintList(tintList);
    }

    public static void setDrawableTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }

    public abstract String decode(int index, int size, byte[] bytes) throws DecodeException;

    public abstract int encode(int offset, int length, String text, byte[] output);

    public static StateHolder ifNotEmpty(StateHolder source) {
        ContentBuffer readFrom = source.buffer;

        readFrom.prepare();
        return readFrom.count > 0 ? source : StateHolder.EMPTY;
    }
}
