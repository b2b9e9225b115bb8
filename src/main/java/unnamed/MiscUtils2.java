/*
 * Static helpers for unrelated jobs: index and range checks that throw with formatted messages,
 * Set algorithms such as hashing, equality, difference and predicate filtering, binding an
 * argument array to a statement binder, choosing an ad size from candidates, mapping preference
 * strings to colour resources, claiming a reusable cancellable continuation, and counting UTF-8
 * bytes. The methods are independent and need no call order. The only mutable shared state is
 * sdkCheckEnabled, which suppressLayout can clear once and which then stays false for the process.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;

import com.emailonline.officemail.amoemail.R;
import com.google.android.gms.ads.AdSize;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class MiscUtils2 {

    // Cleared once the layout suppression call is found to be unavailable
    public static boolean sdkCheckEnabled = true;

    public static final byte[] AID_PREFIX = {-96, 0, 0, 3, 8};

    public static final String[] FORM_SUBMIT_TAGS = {"input", "keygen", "object", "select", "textarea"};

    public static final Sentinel SENTINEL = new Sentinel(2);

    /**
     * Removes from removableCollection every element contained in collection and returns whether
     * anything was removed; calling getClass on collection makes a null argument throw
     * NullPointerException before any work.
     */
    public static boolean _removeAllFromCollectionBasedOnSize(RemovableCollection removableCollection, Collection collection) {
        collection.getClass();
        boolean changed = false;
        // When collection is a Set larger than the target, walking the smaller target and probing
        // the set is cheaper: a target of 3 and a set of 10 costs 3 lookups instead of 10 remove
        // calls.
        if ((collection instanceof Set) && collection.size() > removableCollection.size()) {
            Iterator iterator = removableCollection.iterator();
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    changed = true;
                }
            }
            return changed;
        }
        // Any other case calls remove once per element of collection, so a duplicated element only
        // counts if a copy is still present.
        for (Object obj : collection) {
            changed |= removableCollection.remove(obj);
        }
        return changed;
    }

    /**
     * Only called after a bound check has already failed, so a non-negative index is assumed to
     * exceed size; a negative size is treated as a caller error and raises
     * IllegalArgumentException instead.
     */
    public static String badPositionMessage(int i, int i2, String str) {
        if (i < 0) {
            return Log2.lenientFormat("%s (%s) must not be negative", str, Integer.valueOf(i));
        } else if (i2 >= 0) {
            return Log2.lenientFormat("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        } else {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(i2).toString());
        }
    }

    /**
     * Binds each array element at position 1, 2, 3... by its runtime type; a null array binds
     * nothing, and the first unsupported element throws, leaving the earlier ones already bound.
     */
    public static void bindArgs(StatementBinder statementBinder, Object[] objArr) {
        if (objArr != null) {
            int i = 0;
            for (Object obj : objArr) {
                // bind indexes are 1-based
                i++;
                if (obj == null) {
                    statementBinder.bindNull(i);
                } else if (obj instanceof byte[]) {
                    statementBinder.bindBlob(i, (byte[]) obj);
                } else if (obj instanceof Float) {
                    // Float is widened to double, and every integral type as well as Boolean goes
                    // through bindLong.
                    statementBinder.bindDouble(i, ((Number) obj).floatValue());
                } else if (obj instanceof Double) {
                    statementBinder.bindDouble(i, ((Number) obj).doubleValue());
                } else if (obj instanceof Long) {
                    statementBinder.bindLong(i, ((Number) obj).longValue());
                } else if (obj instanceof Integer) {
                    statementBinder.bindLong(i, ((Number) obj).intValue());
                } else if (obj instanceof Short) {
                    statementBinder.bindLong(i, ((Number) obj).shortValue());
                } else if (obj instanceof Byte) {
                    statementBinder.bindLong(i, ((Number) obj).byteValue());
                } else if (obj instanceof String) {
                    statementBinder.bindText(i, (String) obj);
                } else if (obj instanceof Boolean) {
                    // Booleans are stored as 1 for true and 0 for false.
                    statementBinder.bindLong(i, ((Boolean) obj).booleanValue() ? 1L : 0L);
                } else {
                    throw new IllegalArgumentException("Cannot bind " + obj + " at index " + i + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
                }
            }
        }
    }

    /**
     * Valid indexes are 0 to size minus 1; index 5 with size 5 fails with the message that 5 must
     * be less than size 5.
     */
    public static void checkElementIndex(int i, int i2) {
        String str;
        if (i >= 0 && i < i2) {
            return;
        }
        if (i < 0) {
            str = Log2.lenientFormat("%s (%s) must not be negative", new Object[]{"index", Integer.valueOf(i)});
        } else if (i2 >= 0) {
            str = Log2.lenientFormat("%s (%s) must be less than size (%s)", new Object[]{"index", Integer.valueOf(i), Integer.valueOf(i2)});
        } else {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(i2).toString());
        }
        throw new IndexOutOfBoundsException(str);
    }

    /**
     * Position indexes may equal size, so index 5 with size 5 passes here but fails
     * checkElementIndex.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(badPositionMessage(i, i2, "index"));
        }
    }

    /**
     * Requires 0 <= start <= end <= size. The start is diagnosed first, then the end, and only
     * then their order: (3, 2, 5) passes both bound tests and reports that end 2 is less than
     * start 3.
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        String str;
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                str = badPositionMessage(i, i3, "start index");
            } else if (i2 < 0 || i2 > i3) {
                str = badPositionMessage(i2, i3, "end index");
            } else {
                str = Log2.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(str);
        }
    }

    /**
     * Out-of-range bounds raise IndexOutOfBoundsException, while from greater than to with valid
     * bounds raises IllegalArgumentException, so callers see different exception types for the two
     * failures.
     */
    public static void checkFromToIndex(int i, int i2, int i3) {
        if (i < 0 || i2 > i3) {
            throw new IndexOutOfBoundsException(MessageBuilders.build(i, "fromIndex: ", ", toIndex: ", i2, ", size: ").append(i3).toString());
        }
        if (i > i2) {
            throw new IllegalArgumentException(StringUtils3.concat(i, i2, "fromIndex: ", " > toIndex: "));
        }
    }

    /**
     * Returns the candidate with the largest area that fits the requested size under flag-driven
     * scale and minimum limits, or null when the list is empty or nothing fits; null entries are
     * skipped.
     */
    public static AdSize selectAdSize(Context context, AdSize adSize, List list) {
        // Unless field e or g is set, the size is rebuilt from the values of c and b divided by
        // display density and rounded.
        if (!adSize.e && !adSize.g) {
            float density = context.getResources().getDisplayMetrics().density;
            int width = Math.round(adSize.c(context) / density);
            int height = Math.round(adSize.b(context) / density);
            adSize = new AdSize(width, height);
        }
        FlagValues flagValues = FlagsProvider.instance.flags;
        float widthScale = (Float) flagValues.get(FlagKeys.AD_SIZE_WIDTH_SCALE);
        float heightScale = (Float) flagValues.get(FlagKeys.AD_SIZE_HEIGHT_SCALE);
        int minInlineWidth = (Integer) flagValues.get(FlagKeys.INLINE_AD_MIN_WIDTH);
        int minInlineHeight = (Integer) flagValues.get(FlagKeys.INLINE_AD_MIN_HEIGHT);
        AdSize best = null;
        for (AdSize candidate : (List<AdSize>) list) {
            if (candidate != null) {
                int width = adSize.a;
                int candidateWidth = candidate.a;
                int height = adSize.b;
                int candidateHeight = candidate.b;
                // A candidate's width must lie between width times widthScale and width itself:
                // with width 320 and a scale of 0.9, widths 288 to 320 pass, with a tolerance of
                // 1e-6.
                if (!(width * widthScale - candidateWidth > 1e-06F) && width >= candidateWidth) {
                    // When g is set, height must meet the inline minimums and not exceed h;
                    // otherwise, when e is set, height must not exceed f, and when neither is set,
                    // height gets the same scaled window as width.
                    if (adSize.g) {
                        if (minInlineWidth > candidateWidth || minInlineHeight > candidateHeight || adSize.h < candidateHeight) {
                            continue;
                        }
                    } else if (adSize.e ? adSize.f < candidateHeight : height * heightScale - candidateHeight > 1e-06F || height < candidateHeight) {
                        continue;
                    }
                    // prefer the largest fitting size
                    if (best == null || best.a * best.b <= candidateWidth * candidateHeight) {
                        // The comparison uses <=, so among candidates of equal area the later one
                        // in the list wins.
                        best = candidate;
                    }
                }
            }
        }
        return best;
    }

    /**
     * Maps a colour preference name to a resource id; "monet" resolves to a platform accent
     * colour, any other unlisted name throws, and a null name throws NullPointerException from the
     * string switch.
     */
    public static int getColorResource(String str) {
        switch (str) {
            case "orange":
                return R.color.colorOrangePrimary;
            case "purple":
                return R.color.colorPurplePrimary;
            case "red":
                return R.color.colorRedPrimary;
            case "blue":
                return R.color.colorBluePrimary;
            case "teal":
                return R.color.colorPrimary;
            case "green":
                return R.color.colorGreenPrimary;
            case "monet":
                return android.R.color.system_accent1_500;
            default:
                throw new UnsupportedOperationException("Unknown color name : ".concat(str));
        }
    }

    /**
     * Returns a continuation for the given one, reusing the instance cached on a DispatchedTask
     * when it can be claimed and is not completed with a cause, otherwise constructing a new one.
     */
    public static final CancellableContinuation2 getOrCreateCancellableCont(Continuation continuation) {
        if (!(continuation instanceof DispatchedTask)) {
            return new CancellableContinuation2(1, continuation);
        }
        DispatchedTask dispatchedTask = (DispatchedTask) continuation;
        SymbolMarker claimedMarker = AdEventReporter.CLAIMED;
        AtomicReferenceFieldUpdater reusableUpdater = DispatchedTask.REUSABLE_UPDATER;
        CancellableContinuation2 reusable;
        CancellableContinuation2 claimed;
        claim:
        while (true) {
            // Loops until the reusable slot is claimed: an empty slot is marked claimed with
            // nothing to reuse, and a cached continuation is swapped for the marker by
            // compare-and-set.
            Object state = reusableUpdater.get(dispatchedTask);
            reusable = null;
            if (state == null) {
                reusableUpdater.set(dispatchedTask, claimedMarker);
                claimed = null;
                break;
            }
            if (state instanceof CancellableContinuation2) {
                do {
                    // The compare-and-set is retried while the slot still holds the same object;
                    // once another thread replaces it, the outer loop reads the new state again.
                    if (reusableUpdater.compareAndSet(dispatchedTask, state, claimedMarker)) {
                        claimed = (CancellableContinuation2) state;
                        break claim;
                    }
                } while (reusableUpdater.get(dispatchedTask) == state);
                continue;
            }
            // A slot already holding the claimed marker or a Throwable makes the loop read again,
            // and any other value is an illegal state.
            if (state != claimedMarker && !(state instanceof Throwable)) {
                throw new IllegalStateException(("Inconsistent state " + state).toString());
            }
        }
        if (claimed != null) {
            AtomicReferenceFieldUpdater stateUpdater = CancellableContinuation2.STATE_UPDATER;
            Object contState = stateUpdater.get(claimed);
            // A claimed continuation that completed with a non-null cause is detached and not
            // reused, so control falls through to creating a fresh one.
            if (contState instanceof CompletedState && ((CompletedState) contState).cause != null) {
                claimed.detach();
            } else {
                // The decision and state fields are reset before the instance is handed back for
                // reuse.
                CancellableContinuation2.DECISION_UPDATER.set(claimed, 536870911);
                stateUpdater.set(claimed, ActiveState.INSTANCE);
                reusable = claimed;
            }
            if (reusable != null) {
                return reusable;
            }
        }
        return new CancellableContinuation2(2, continuation);
    }

    /**
     * Resolves the background colour from the theme preference, which defaults to "light"; the
     * pure-black flag only affects the "system" theme, and an unknown theme string throws.
     */
    public static int getThemeBackground(Context context) {
        String theme = ColorResolver.getString(context, "pref_theme", "light");
        boolean pureBlack = ColorResolver.getBoolean(context, "pref_pure_black_night_mode");
        switch (theme) {
            case "system":
                // When the masked uiMode bits equal 32 the dark or black background is used,
                // otherwise the light one.
                if ((context.getResources().getConfiguration().uiMode & 48) == 32) {
                    if (pureBlack) {
                        return R.color.bg_black;
                    }
                    return R.color.bg_dark;
                }
                return R.color.background_color;
            case "dark":
                return R.color.bg_dark;
            case "black":
                return R.color.bg_black;
            case "light":
                return R.color.background_color;
            default:
                throw new UnsupportedOperationException("Unknown theme: ".concat(theme));
        }
    }

    /**
     * Sets obj over the range after first removing spans of the same class that sit on exactly the
     * same range with the same flags value 33, so repeated calls do not pile up identical spans.
     */
    public static void setUniqueSpan(SpannableStringBuilder spannableStringBuilder, Object obj, int i, int i2) {
        for (Object next : spannableStringBuilder.getSpans(i, i2, obj.getClass())) {
            // Spans of the class that differ in start, end or flags are kept.
            if (spannableStringBuilder.getSpanStart(next) == i && spannableStringBuilder.getSpanEnd(next) == i2 && spannableStringBuilder.getSpanFlags(next) == 33) {
                spannableStringBuilder.removeSpan(next);
            }
        }
        spannableStringBuilder.setSpan(obj, i, i2, 33);
    }

    /**
     * On SDK 29 and above the call is made directly; on older versions it is attempted until it
     * throws NoSuchMethodError once.
     */
    public static void suppressLayout(ViewGroup viewGroup, boolean z) {
        if (Build.VERSION.SDK_INT >= 29) {
            LayoutSuppression.apply(viewGroup, z);
            return;
        }
        // After the first NoSuchMethodError the flag stays false, so later calls on older versions
        // do nothing at all.
        if (sdkCheckEnabled) {
            try {
                LayoutSuppression.apply(viewGroup, z);
            } catch (NoSuchMethodError unused) {
                sdkCheckEnabled = false;
            }
        }
    }

    /**
     * Rejects either argument being null with a message naming it, then wraps both in a
     * SetDifference.
     */
    public static SetDifference difference(Set set, SetView setView) {
        Base64Tables.checkNotNull(set, "set1");
        Base64Tables.checkNotNull(setView, "set2");
        return new SetDifference(set, setView);
    }

    /**
     * Same element-index rule as checkElementIndex, valid from 0 to size minus 1, but built with
     * the other formatting helpers.
     */
    public static void checkListIndex(int i, int i2) {
        String str;
        if (i >= 0 && i < i2) {
            return;
        }
        if (i < 0) {
            str = ItemConsumer.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(i));
        } else if (i2 >= 0) {
            str = ItemConsumer.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
        } else {
            throw new IllegalArgumentException(Hashing.concat(i2, "negative size: "));
        }
        throw new IndexOutOfBoundsException(str);
    }

    /**
     * Counts UTF-8 bytes without encoding. Each char starts at one byte; a char from 128 to 2047
     * adds one, a char of 2048 or more adds two, and a valid surrogate pair adds two across its
     * two chars, so four in all. A string of 'a', U+00E9 and U+20AC gives 3, plus 1, plus 2, which
     * is 6.
     */
    public static int utf8Length(String str) {
        int length = str.length();
        int extra = 0;
        int index;
        // skip the leading ASCII run
        for (index = 0; index < length && str.charAt(index) < '\u0080'; index++) {
        }
        int total = length;
        while (index < length) {
            char charAt = str.charAt(index);
            if (charAt < '\u0800') {
                // (127 - c) >>> 31 is 1 exactly when c exceeds 127, because the difference is then
                // negative and its sign bit is shifted down.
                total += (127 - charAt) >>> 31;
                index++;
                continue;
            }
            // From the first char of 2048 or more, the rest of the string is counted in this inner
            // loop, and its total is added once before leaving the outer loop.
            try {
                int mode = Utf8Support.mode;
                int fullLength = str.length();
                for (; index < fullLength; index++) {
                    char current = str.charAt(index);
                    if (current < '\u0800') {
                        extra += (127 - current) >>> 31;
                    } else {
                        extra += 2;
                        if (current >= '\ud800' && current <= '\udfff') {
                            // A surrogate whose code point stays below 65536 has no partner, so
                            // the count is abandoned; for a valid pair the low half is skipped,
                            // having been counted with the high half.
                            if (Character.codePointAt(str, index) < 65536) {
                                throw new UnpairedSurrogateException("Unpaired surrogate at index " + index + " of " + fullLength);
                            }
                            index++;
                        }
                    }
                }
            } catch (UnpairedSurrogateException unused) {
                // For unpaired surrogates the result comes from a real encoding, which substitutes
                // replacement bytes.
                return str.getBytes(StandardCharsets.UTF_8).length;
            }
            total += extra;
            break;
        }
        // The total can only fall below the char count if int arithmetic wrapped, and the message
        // adds 2^32 to show the intended value.
        if (total < length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (total + 4294967296L));
        }
        return total;
    }

    /**
     * Wraps set in a filtered view; if set is already a filter, its existing predicate and the new
     * one are combined into one PredicateList over the unfiltered set, so filters do not nest. A
     * sorted input keeps the sorted variant, and a null set reaches requireNonNull and throws.
     */
    public static SetFilter filterSet(Set set, SetPredicate setPredicate) {
        if (set instanceof SortedSet) {
            SortedSet sortedSet = (SortedSet) set;
            if (!(sortedSet instanceof SetFilter)) {
                return new SortedSetFilter(sortedSet, setPredicate);
            }
            SetFilter setFilter = (SetFilter) sortedSet;
            SetPredicate existingPredicate = setFilter.predicate;
            existingPredicate.getClass();
            return new SortedSetFilter((SortedSet) setFilter.unfiltered, new PredicateList(Arrays.asList(new SetPredicate[]{existingPredicate, setPredicate})));
        } else if (!(set instanceof SetFilter)) {
            return new SetFilter(Objects.requireNonNull(set), setPredicate);
        } else {
            SetFilter setFilter = (SetFilter) set;
            SetPredicate existingPredicate = setFilter.predicate;
            existingPredicate.getClass();
            return new SetFilter(setFilter.unfiltered, new PredicateList(Arrays.asList(new SetPredicate[]{existingPredicate, setPredicate})));
        }
    }

    /**
     * Sums element hash codes with null counted as 0 and int overflow wrapping, so the result does
     * not depend on iteration order.
     */
    public static int setHashCode(Set set) {
        Iterator it = set.iterator();
        int hash = 0;
        while (it.hasNext()) {
            Object next = it.next();
            hash += next != null ? next.hashCode() : 0;
        }
        return hash;
    }

    /**
     * Sets are equal when they are the same object, or when the other object is a Set of equal
     * size that contains every element of this one; a NullPointerException or ClassCastException
     * from the probes is treated as not equal.
     */
    public static boolean setEquals(Set set, Object obj) {
        if (set == obj) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set other = (Set) obj;
        try {
            if (set.size() == other.size()) {
                return set.containsAll(other);
            }
            return false;
        } catch (NullPointerException unused) {
            return false;
        } catch (ClassCastException unused2) {
            return false;
        }
    }

    /**
     * Same start, end and order checks as checkPositionIndexes, using formatBadPosition and the
     * other formatter.
     */
    public static void checkSubRange(int i, int i2, int i3) {
        String str;
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                str = formatBadPosition(i, i3, "start index");
            } else if (i2 < 0 || i2 > i3) {
                str = formatBadPosition(i2, i3, "end index");
            } else {
                str = ItemConsumer.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(str);
        }
    }

    /**
     * Same message rules as badPositionMessage: a negative position, a position beyond a
     * non-negative size, or IllegalArgumentException for a negative size.
     */
    public static String formatBadPosition(int i, int i2, String str) {
        if (i < 0) {
            return ItemConsumer.lenientFormat("%s (%s) must not be negative", str, Integer.valueOf(i));
        } else if (i2 >= 0) {
            return ItemConsumer.lenientFormat("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        } else {
            throw new IllegalArgumentException(Hashing.concat(i2, "negative size: "));
        }
    }
}
