/*
 * Static helpers that share no state. The few links between them are call chains and shared
 * arguments. The reminder helpers work on parallel lists of values and labels and on a list of row
 * views: addReminderRow grows that list up to a cap, and updateAddButton shows or hides the add
 * control from the same count and cap. The navigation helpers build on getParentActivityName,
 * parseCacheEntry turns response headers into expiry times through parseHttpDate, and parseKeyset
 * passes exceptions out through rethrowUnchecked. The remaining methods locate a ZIP central
 * directory, encode bits into words, and check types or null.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.emailonline.officemail.amoemail.R;
import com.google.android.gms.common.api.Status;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class MiscUtils3 {
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final ObjectPool sharedPool = new ObjectPool(9);
    public static final LruCache sharedCache = new LruCache(5);

    /**
     * Fails through Intrinsics on a null receiver; when the type check fails, the message names
     * the receiver's Kotlin class, obtained from ClassReferenceHelper.
     */
    public static final void requireJsonEncoder(Encoder encoder) {
        Intrinsics.checkNotNullParameter(encoder, "<this>");
        if ((encoder instanceof Encoder ? encoder : null) == null) {
            final Class<? extends Encoder> clazz = encoder.getClass();
            final Object kClass = ClassReferenceHelper.getKotlinClass(clazz);
            throw new IllegalStateException("This serializer can be used only with Json format." + "Expected Encoder to be JsonEncoder, got " + kClass);
        }
    }

    /**
     * Adds one editable reminder row unless the row list (arrayList) already holds i rows.
     * arrayList2 and arrayList3 are the parallel minute values and labels; arrayList4 and
     * arrayList5 are the method values and labels. The row is appended to the row list only after
     * both spinners are set up, so that list's size is the count updateAddButton compares with the
     * same cap.
     */
    public static void addReminderRow(Activity activity, View view, View.OnClickListener onClickListener, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, ArrayList arrayList5, ReminderEntry reminder, int i) {
        int i2 = reminder.minutes;
        if (arrayList.size() >= i) {
            return;
        }
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        ViewGroup viewGroup = (LinearLayout) view.findViewById(R.id.reminder_items_container);
        // The row is inflated with no parent and then added, so it takes the container's default
        // layout params rather than those of the layout's root.
        ViewGroup viewGroup2 = (ConstraintLayout) layoutInflater.inflate(R.layout.edit_reminder_item, null);
        viewGroup.addView(viewGroup2);
        ((ImageButton) viewGroup2.findViewById(R.id.reminder_remove)).setOnClickListener(onClickListener);
        Spinner spinner = viewGroup2.findViewById(R.id.reminder_minutes_value);
        spinner.setPrompt(activity.getResources().getString(R.string.reminders_label));
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(activity, R.layout.simple_spinner_item, arrayList3);
        arrayAdapter.setDropDownViewResource(17367049);
        spinner.setAdapter(arrayAdapter);
        // The minutes spinner holds only magnitudes, and the sign goes to the checkbox. Example:
        // minutes -15 with values [0, 5, 15] selects index 2 and checks the sign box.
        int abs = Math.abs(i2);
        int indexOf = arrayList2.indexOf(Integer.valueOf(abs));
        // A magnitude missing from the values list is logged and falls back to the first entry
        // rather than failing.
        if (indexOf == -1) {
            Log.e("EventViewUtils", "Cannot find minutes (" + abs + ") in list");
            indexOf = 0;
        }
        spinner.setSelection(indexOf);
        ((CheckBox) viewGroup2.findViewById(R.id.reminder_minutes_sign)).setChecked(i2 < 0);
        Spinner spinner2 = viewGroup2.findViewById(R.id.reminder_method_value);
        spinner2.setPrompt(activity.getResources().getString(R.string.reminders_label));
        ArrayAdapter arrayAdapter2 = new ArrayAdapter<>(activity, R.layout.simple_spinner_item, arrayList5);
        arrayAdapter2.setDropDownViewResource(17367049);
        spinner2.setAdapter(arrayAdapter2);
        // Math.max turns a method missing from the list (index -1) into index 0.
        spinner2.setSelection(Math.max(arrayList4.indexOf(Integer.valueOf(reminder.method)), 0));
        arrayList.add(viewGroup2);
    }

    /**
     * Returns the decoder cast to JsonDecoder. Any other type throws IllegalStateException naming
     * its Kotlin class, and a null receiver fails in Intrinsics before that.
     */
    public static final JsonDecoder requireJsonDecoder(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "<this>");
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder == null) {
            Class<? extends Decoder> clazz = decoder.getClass();
            Object kClass = ClassReferenceHelper.getKotlinClass(clazz);
            throw new IllegalStateException("This serializer can be used only with Json format." + "Expected Decoder to be JsonDecoder, got " + kClass);
        }
        return jsonDecoder;
    }

    /**
     * Wraps the functions in a FunctionGroup; an empty array fails the requirement with
     * IllegalArgumentException.
     */
    public static FunctionGroup combine(Function1... function1Arr) {
        boolean z = true;
        if (function1Arr.length <= 0) {
            z = false;
        }
        if (z) {
            return new FunctionGroup(function1Arr);
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    /**
     * Orders nulls before any value. The same reference, including two nulls, gives 0; a null
     * first argument gives -1, a null second argument gives 1, and otherwise compareTo decides.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    /**
     * Formats a minute count in the largest unit that divides it evenly, using plural resources:
     * 90 stays minutes, 120 gives 2 hours, 2880 gives 2 days and 20160 gives 2 weeks. Zero is kept
     * out of the unit branch and is shown as minutes.
     */
    public static String formatDuration(Context context, int i) {
        Resources resources = context.getResources();
        if (i % 60 == 0 && i != 0) {
            if (i % 1440 != 0) {
                i /= 60;
                return String.format(resources.getQuantityString(R.plurals.Nhours, i), Integer.valueOf(i));
            } else if (i % 10080 != 0) {
                i /= 1440;
                return String.format(resources.getQuantityString(R.plurals.Ndays, i), Integer.valueOf(i));
            } else {
                i /= 10080;
                return String.format(resources.getQuantityString(R.plurals.Nweeks, i), Integer.valueOf(i));
            }
        }
        return String.format(resources.getQuantityString(R.plurals.Nminutes, i), Integer.valueOf(i));
    }

    /**
     * Marks square outlines centred on (i, i) at half-widths 0, 2, 4 and so on below i2, leaving
     * the odd half-widths unmarked. It then marks three extra cells near two corners of the span
     * from i - i2 to i + i2.
     */
    public static void sweepCells(BitGrid grid, int i, int i2) {
        // Example with i=5 and i2=4: half-width 0 marks only (5, 5), half-width 2 marks every
        // border cell from 3 to 7, and i3=4 ends the loop.
        for (int i3 = 0; i3 < i2; i3 += 2) {
            int i4 = i - i3;
            int i5 = i + i3;
            for (int i6 = i4; i6 <= i5; i6++) {
                grid.set(i6, i4);
                grid.set(i6, i5);
                grid.set(i4, i6);
                grid.set(i5, i6);
            }
        }
        // With i=5 and i2=4: i7=1, i8=2 and i9=9, so the cells set are (1,1), (2,1), (1,2), (9,1),
        // (9,2) and (9,8).
        int i7 = i - i2;
        int i8 = i7 + 1;
        grid.set(i7, i7);
        grid.set(i8, i7);
        grid.set(i7, i8);
        int i9 = i + i2;
        grid.set(i9, i7);
        grid.set(i9, i8);
        grid.set(i9, i9 - 1);
    }

    /**
     * Scans backwards for the end-of-central-directory signature, starting at the last offset
     * where a 22-byte end record can begin. Returns the directory size and offset read from that
     * record. A file shorter than 22 bytes, or one with no signature in the scanned range, throws
     * ZipException.
     */
    public static CentralDirectory findEndOfCentralDirectory(RandomAccessFile randomAccessFile) throws IOException {
        long length = randomAccessFile.length() - 22;
        if (length >= 0) {
            long j = 0;
            // The scan stops 65558 bytes before the end of the file, or at offset 0 for smaller
            // files. Example: a 100-byte file is probed at offsets 78 down to 0.
            long length2 = randomAccessFile.length() - 65558;
            if (length2 > 0) {
                j = length2;
            }
            // RandomAccessFile.readInt reads big-endian while ZIP records are little-endian, so
            // the signature is byte-reversed once here instead of reversing each read.
            int reverseBytes = Integer.reverseBytes(101010256);
            do {
                randomAccessFile.seek(length);
                if (randomAccessFile.readInt() == reverseBytes) {
                    // Skips four 2-byte fields, so the next two reads are the directory size and
                    // then its offset.
                    randomAccessFile.skipBytes(2);
                    randomAccessFile.skipBytes(2);
                    randomAccessFile.skipBytes(2);
                    randomAccessFile.skipBytes(2);
                    CentralDirectory centralDirectory = new CentralDirectory();
                    // Each value is byte-reversed from little-endian and masked to its unsigned
                    // 32-bit value, so values at or above 2^31 do not turn negative in the long.
                    centralDirectory.size = Integer.reverseBytes(randomAccessFile.readInt()) & 4294967295L;
                    centralDirectory.offset = Integer.reverseBytes(randomAccessFile.readInt()) & 4294967295L;
                    return centralDirectory;
                }
                length--;
            } while (length >= j);
            throw new ZipException("End Of Central Directory signature not found");
        }
        throw new ZipException("File too short to be a zip file: " + randomAccessFile.length());
    }

    /**
     * Splits bits into wordSize-bit words and fills the remaining word slots with error-correction
     * words computed over the Galois field for that word size. ecBytes acts as the total bit
     * length of the result: ecBytes / wordSize words in all, the first bits.size / wordSize of
     * them carrying the data.
     */
    public static BitBuffer reedSolomonEncode(BitBuffer bits, int ecBytes, int wordSize) {
        int i = bits.size / wordSize;
        GaloisField fieldBase;
        switch (wordSize) {
            case 4:
                fieldBase = GaloisField.GF_16;
                break;
            case 6:
                fieldBase = GaloisField.GF_64;
                break;
            case 8:
                fieldBase = GaloisField.GF_256;
                break;
            case 10:
                fieldBase = GaloisField.GF_1024;
                break;
            case 12:
                fieldBase = GaloisField.GF_4096;
                break;
            default:
                throw new IllegalArgumentException("Unsupported word size ".concat(String.valueOf(wordSize)));
        }
        ErrorCorrectionEncoder encoder = new ErrorCorrectionEncoder(fieldBase);
        // The word array must hold every word, so ecBytes / wordSize may not be smaller than the
        // data word count. Example: 16 data bits, wordSize 8 and ecBytes 40 give 2 data words, 5
        // words in total and 3 error-correction words.
        int i2 = ecBytes / wordSize;
        int[] iArr = new int[i2];
        int i3 = bits.size / wordSize;
        for (int i4 = 0; i4 < i3; i4++) {
            int i5 = 0;
            for (int i6 = 0; i6 < wordSize; i6++) {
                // Packs each word most significant bit first, with bit i6 going to position
                // wordSize - i6 - 1. Data bits past the last whole word are not read.
                i5 |= bits.get((wordSize * i4) + i6) ? 1 << ((wordSize - i6) - 1) : 0;
            }
            iArr[i4] = i5;
        }
        encoder.encode(iArr, i2 - i);
        // The part of ecBytes that does not fill a whole word becomes leading zero bits, so the
        // result is exactly ecBytes bits long. With ecBytes 42 and wordSize 8, two zero bits
        // precede the five words.
        int i7 = ecBytes % wordSize;
        BitBuffer result = new BitBuffer();
        result.appendBits(0, i7);
        for (int i8 = 0; i8 < i2; i8++) {
            result.appendBits(iArr[i8], wordSize);
        }
        return result;
    }

    /**
     * Returns quietly for an empty list. Otherwise it throws the exception
     * Hashing.unexpectedElement builds from an iterator not yet advanced past the first element.
     */
    public static void requireEmpty(List list) {
        Iterator it = list.iterator();
        if (!it.hasNext()) {
            return;
        }
        throw Hashing.unexpectedElement(it);
    }

    /**
     * Returns the SHA-1 digest of the package's signing certificate bytes. Returns null when the
     * package reports no signature array, more than one signature, or no SHA1 digest could be
     * obtained; an unknown package throws NameNotFoundException.
     */
    public static byte[] getSignatureSha1(Context context, String str) throws PackageManager.NameNotFoundException {
        MessageDigest digest;
        PackageInfo packageInfo = AppPackages.forContext(context).getPackageInfo(64, str);
        Signature[] signatureArr = packageInfo.signatures;
        if (signatureArr != null && signatureArr.length == 1) {
            int i = 0;
            // Asks for the SHA1 digest at most twice, ignoring NoSuchAlgorithmException, and ends
            // with a null digest after the second failure.
            while (true) {
                if (i >= 2) {
                    digest = null;
                    break;
                }
                try {
                    digest = MessageDigest.getInstance("SHA1");
                    if (digest != null) {
                        break;
                    }
                } catch (NoSuchAlgorithmException e) {
                }
                i++;
            }
            if (digest == null) {
                return null;
            }
            digest.update(packageInfo.signatures[0].toByteArray());
            return digest.digest();
        }
        return null;
    }

    /**
     * Builds an intent for the declared parent of the component, in the same package, or returns
     * null when no parent is declared. A parent that has no parent of its own gets
     * Intent.makeMainActivity; any other parent gets a plain intent naming it. Both lookups throw
     * NameNotFoundException for unknown activities.
     */
    public static Intent resolveParentIntent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        Intent makeMainActivity;
        String parentActivityName = getParentActivityName(context, componentName);
        if (parentActivityName == null) {
            return null;
        }
        ComponentName componentName2 = new ComponentName(componentName.getPackageName(), parentActivityName);
        if (getParentActivityName(context, componentName2) == null) {
            makeMainActivity = Intent.makeMainActivity(componentName2);
        } else {
            makeMainActivity = new Intent().setComponent(componentName2);
        }
        return makeMainActivity;
    }

    /**
     * Prefers the intent the activity itself reports and only then falls back to the manifest
     * lookup. The fallback builds the intent as resolveParentIntent does, with the component in
     * the activity's own package.
     */
    public static Intent resolveActivityParentIntent(AppCompatActivity appCompatActivity) {
        Intent parentActivityIntent = appCompatActivity.getParentActivityIntent();
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        String parentActivityName = null;
        try {
            parentActivityName = getParentActivityName(appCompatActivity, appCompatActivity.getComponentName());
            if (parentActivityName == null) {
                return null;
            }
            ComponentName componentName = new ComponentName(appCompatActivity, parentActivityName);
            if (getParentActivityName(appCompatActivity, componentName) == null) {
                return Intent.makeMainActivity(componentName);
            }
            return new Intent().setComponent(componentName);
        } catch (PackageManager.NameNotFoundException e) {
            // The name is still null only when looking up the activity itself failed, and that is
            // rethrown as IllegalArgumentException. A failure on the declared parent is logged and
            // yields null.
            if (parentActivityName == null) {
                throw new IllegalArgumentException(e);
            }
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivityName + "' in manifest");
            return null;
        }
    }

    /**
     * Reads the parent activity name from the manifest. The parentActivityName attribute takes
     * precedence, then the PARENT_ACTIVITY meta-data entry; returns null when neither is set.
     */
    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String string;
        PackageManager packageManager = context.getPackageManager();
        int i = Build.VERSION.SDK_INT < 29 ? 787072 : 269222528;
        ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, i);
        String str = activityInfo.parentActivityName;
        if (str != null) {
            return str;
        }
        BaseBundle bundle = activityInfo.metaData;
        if (bundle == null || (string = bundle.getString("android.support.PARENT_ACTIVITY")) == null) {
            return null;
        }
        // A meta-data name starting with '.' is relative and gets the context's package name
        // prepended: with package a.b, '.Home' becomes 'a.b.Home'.
        if (string.charAt(0) == '.') {
            return context.getPackageName() + string;
        }
        return string;
    }

    /**
     * Keeps only the entries of arrayList whose integer value appears in the comma-separated str.
     * The entry at the same index is removed from arrayList2, so the two lists stay parallel.
     */
    public static void filterByAllowedList(ArrayList arrayList, ArrayList arrayList2, String str) {
        String[] split = str.split(",");
        int length = split.length;
        int[] iArr = new int[length];
        // An entry that is not a plain base-10 integer, including one with surrounding spaces such
        // as ' 10', logs a warning and returns. Both lists are left untouched because parsing
        // finishes before any removal.
        for (int i = 0; i < length; i++) {
            try {
                iArr[i] = Integer.parseInt(split[i], 10);
            } catch (NumberFormatException unused) {
                Log.w("EventViewUtils", "Bad allowed-strings list: '" + split[i] + "" + str + "'");
                return;
            }
        }
        // Walks from the end so that a removal does not shift the indices still to be visited.
        // Example: values [0, 5, 10] with str '0,10' remove index 1 from both lists.
        for (int i2 = arrayList.size() - 1; i2 >= 0; i2--) {
            int intValue = ((Integer) arrayList.get(i2)).intValue();
            int i3 = length - 1;
            while (i3 >= 0 && intValue != iArr[i3]) {
                i3--;
            }
            if (i3 < 0) {
                arrayList.remove(i2);
                arrayList2.remove(i2);
            }
        }
    }

    /**
     * Completes the task with obj when the status succeeds. A failed status becomes a
     * ResolvableStatusException when it carries a resolution, otherwise a StatusException.
     */
    public static void resolveTask(Status status, Object obj, TaskCompletionSource taskCompletionSource) {
        if (status.isSuccess()) {
            taskCompletionSource.setResult(obj);
            return;
        }
        taskCompletionSource.setException(status.getResolution() != null ? new ResolvableStatusException(status) : new StatusException(status));
    }

    /**
     * Re-emits the bits in i-bit words so that no word keeps its upper i - 1 bits all equal; in
     * such a word the lowest bit is forced to the opposite value.
     */
    public static BitBuffer stuffBits(BitBuffer bits, int i) {
        BitBuffer result = new BitBuffer();
        int i2 = bits.size;
        // i3 masks the upper i - 1 bits: for i = 6 it is 62, binary 111110.
        int i3 = (1 << i) - 2;
        int i4 = 0;
        while (i4 < i2) {
            int i5 = 0;
            for (int i6 = 0; i6 < i; i6++) {
                // Positions past the end of the input read as ones, so the last word is padded
                // with ones.
                if (i4 + i6 >= i2 || bits.get(i4 + i6)) {
                    i5 |= 1 << ((i - 1) - i6);
                }
            }
            // A word whose upper bits are all ones or all zeros gets a stuffed bit; its last bit is read again.
            int i7 = i5 & i3;
            if (i7 == i3) {
                // Example with i = 6: 111111 is written as 111110 and 000000 as 000001, and the
                // input then moves on by only i - 1 bits. A word such as 101101 is written
                // unchanged and moves on by i.
                result.appendBits(i7, i);
                i4--;
            } else if (i7 == 0) {
                result.appendBits(i5 | 1, i);
                i4--;
            } else {
                result.appendBits(i5, i);
            }
            i4 += i;
        }
        return result;
    }

    /**
     * Enables and shows the add control while the row list holds fewer than i rows. At the cap it
     * is disabled and set to GONE, so it takes no space. A view without the control is left alone.
     */
    public static void updateAddButton(View view, ArrayList arrayList, int i) {
        View findViewById = view.findViewById(R.id.reminder_add);
        if (findViewById != null) {
            if (arrayList.size() < i) {
                findViewById.setEnabled(true);
                findViewById.setVisibility(View.VISIBLE);
                return;
            }
            findViewById.setEnabled(false);
            findViewById.setVisibility(View.GONE);
        }
    }

    /**
     * Parses keyset text into a ConnectMessage, refusing any key whose key material type value is
     * 2, 3 or 4. A proto parse failure in either step gives 'invalid keyset' and an IOException
     * gives 'Parse keyset failed'. Every exception, checked ones included, leaves through
     * rethrowUnchecked without wrapping.
     */
    public static ConnectMessage parseKeyset(String str) {
        try {
            try {
                // The string is encoded with the reader's own charset before being read back as a
                // stream.
                KeysetReader reader = new KeysetReader(new ByteArrayInputStream(str.getBytes(KeysetReader.CHARSET)));
                byte[] b;
                try {
                    b = reader.read().toBytes();
                    try {
                        ExtensionRegistry registry = ExtensionRegistry.DEFAULT_INSTANCE;
                        int i = MemoryConstants.DEFAULT_FLAGS;
                        ItemListMessage keysetInfo = ItemListMessage.parseFrom(b, ExtensionRegistry.EMPTY_REGISTRY);
                        for (ProtoConfigMessage key : (List<ProtoConfigMessage>) keysetInfo.getItemsList()) {
                            // Only these three type values are refused; the switch below supplies
                            // the name used in the message.
                            if (key.getConfig().getKeyMaterialTypeValue() == 2 || key.getConfig().getKeyMaterialTypeValue() == 3 || key.getConfig().getKeyMaterialTypeValue() == 4) {
                                String materialName;
                                switch (key.getConfig().getKeyMaterialTypeValue()) {
                                    case 2:
                                        materialName = "UNKNOWN_KEYMATERIAL";
                                        break;
                                    case 3:
                                        materialName = "SYMMETRIC";
                                        break;
                                    case 4:
                                        materialName = "ASYMMETRIC_PRIVATE";
                                        break;
                                    case 5:
                                        materialName = "ASYMMETRIC_PUBLIC";
                                        break;
                                    case 6:
                                        materialName = "REMOTE";
                                        break;
                                    default:
                                        materialName = "UNRECOGNIZED";
                                        break;
                                }
                                throw new GeneralSecurityException("keyset contains key material of type " + materialName + " for type url " + key.getConfig().getTypeUrl());
                            }
                        }
                        return ConnectMessage.fromKeyset(keysetInfo);
                    } catch (InvalidProtoException e) {
                    }
                } catch (InvalidProtoException e2) {
                }
            } catch (IOException e3) {
                throw new GeneralSecurityException("Parse keyset failed");
            }
            throw new GeneralSecurityException("invalid keyset");
        } catch (Throwable e) {
            // This catch also receives the GeneralSecurityExceptions thrown above, and
            // rethrowUnchecked passes them on unchanged although the method declares no checked
            // exception.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Builds a cache entry from response headers. Returns null when there are no headers or
     * Cache-Control contains no-cache or no-store. When Cache-Control is present, its max-age and
     * stale-while-revalidate values (in seconds) decide both expiry times; only without it are
     * Expires and Date used.
     */
    public static CacheEntry parseCacheEntry(ServerResponse response) {
        boolean mustRevalidate;
        boolean hasCacheControl;
        long serverDate;
        long staleWhileRevalidate;
        long maxAge;
        long serverExpires;
        long lastModified;
        long softExpire;
        long finalExpire;
        long currentTimeMillis = System.currentTimeMillis();
        Map map = response.headers;
        if (map == null) {
            return null;
        }
        String dateValue = (String) map.get("Date");
        if (dateValue != null) {
            serverDate = parseHttpDate(dateValue);
        } else {
            serverDate = 0;
        }
        String cacheControl = (String) map.get("Cache-Control");
        if (cacheControl != null) {
            String[] split = cacheControl.split(",", 0);
            mustRevalidate = false;
            staleWhileRevalidate = 0;
            maxAge = 0;
            // A numeric directive that fails to parse is ignored, leaving the earlier value (0 if
            // none), and a repeated directive overwrites the earlier one.
            for (int i = 0; i < split.length; i++) {
                String trim = split[i].trim();
                if (!trim.equals("no-cache") && !trim.equals("no-store")) {
                    if (trim.startsWith("max-age=")) {
                        try {
                            maxAge = Long.parseLong(trim.substring(8));
                        } catch (Exception unused) {
                        }
                    } else if (trim.startsWith("stale-while-revalidate=")) {
                        try {
                            staleWhileRevalidate = Long.parseLong(trim.substring(23));
                        } catch (Exception unused2) {
                        }
                    } else if (trim.equals("must-revalidate") || trim.equals("proxy-revalidate")) {
                        mustRevalidate = true;
                    }
                } else {
                    return null;
                }
            }
            hasCacheControl = true;
        } else {
            mustRevalidate = false;
            staleWhileRevalidate = 0;
            maxAge = 0;
            hasCacheControl = false;
        }
        String expiresValue = (String) map.get("Expires");
        if (expiresValue != null) {
            serverExpires = parseHttpDate(expiresValue);
        } else {
            serverExpires = 0;
        }
        String lastModifiedValue = (String) map.get("Last-Modified");
        if (lastModifiedValue != null) {
            lastModified = parseHttpDate(lastModifiedValue);
        } else {
            lastModified = 0;
        }
        String etag = (String) map.get("ETag");
        if (hasCacheControl) {
            // Expiry times are absolute milliseconds. Example: max-age=60,
            // stale-while-revalidate=30 and now 1,000,000 give softTtl 1,060,000 and ttl
            // 1,090,000; with must-revalidate, ttl stays 1,060,000.
            softExpire = (maxAge * 1000) + currentTimeMillis;
            if (!mustRevalidate) {
                finalExpire = softExpire + (staleWhileRevalidate * 1000);
            } else {
                finalExpire = softExpire;
            }
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            long expire = (serverExpires - serverDate) + currentTimeMillis;
            softExpire = expire;
            finalExpire = expire;
        } else {
            softExpire = 0;
            finalExpire = 0;
        }
        CacheEntry entry = new CacheEntry();
        entry.data = response.data;
        entry.etag = etag;
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = map;
        entry.allResponseHeaders = response.allHeaders;
        return entry;
    }

    public static void checkProvidesNonNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Passes the listener currently held in the reference to keyset.accept, and does nothing when
     * the reference is empty. A NullPointerException from the call is logged as a warning instead
     * of propagating.
     */
    public static void notifyListener(AtomicReference atomicReference, Keyset keyset) {
        Object obj = atomicReference.get();
        if (obj == null) {
            return;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            keyset.accept(obj);
        } catch (NullPointerException e) {
            int i = Logger2.logLevel;
            Logger2.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
        } catch (RemoteException e2) {
            int i2 = Logger2.logLevel;
            Logger2.logError("#007 Could not call remote method.", e2);
        }
    }

    /**
     * Throws th unchanged. Because T is inferred as an unchecked type at the call site, checked
     * exceptions pass without being declared or wrapped. The RuntimeException return type only
     * lets callers write 'throw rethrowUnchecked(e)'; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Parses an HTTP date with US day and month names and GMT as the time zone, returning epoch
     * milliseconds; any parse failure returns 0.
     */
    public static long parseHttpDate(String str) {
        try {
            // A new formatter is built on each call, so calls share no formatter state.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            return simpleDateFormat.parse(str).getTime();
        } catch (ParseException e) {
            // The strings '0' and '-1' are logged only at verbose level; other unparsable strings
            // are logged as errors.
            if (!"0".equals(str) && !"-1".equals(str)) {
                Log.e("Volley", VolleyLog.buildMessage("Unable to parse dateStr: %s, falling back to 0", str), e);
            } else {
                VolleyLog.verbose("Unable to parse dateStr: %s, falling back to 0", str);
            }
            return 0;
        }
    }
}
