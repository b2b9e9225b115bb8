/*
 * Collects unrelated static helpers. They parse unsigned decimal strings into 64-bit and 32-bit
 * values, and do arithmetic on numbers mod 2^255 - 19 held as ten limbs. Multiply and square build
 * a 19-column product that reduceWide folds and carryPropagate carries, and feToBytes and
 * feFromBytes convert between limbs and 32 bytes using the shared limb tables. Further helpers
 * read streams into byte arrays, fix or group layout widgets, tint an EditText, and check a FLAC
 * frame header, including its CRC, against a known stream configuration.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.core.support.baselib.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.SortedSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class MiscUtils {
    public static final boolean[] flags = new boolean[3];
    public static final ObjectPool2 lock = new ObjectPool2(1);
    // Field elements mod 2^255 - 19 are held as 10 limbs of alternately 26 and 25 bits.
    public static final int[] limbOffsets = {0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
    /**
     * Limb i starts at bit ceil(25.5 * i); limbOffsets gives the byte holding that bit and
     * limbShifts the bit within it, e.g. limb 1 starts at bit 26, which is byte 3, bit 2, and limb
     * 5 at bit 128, which is byte 16, bit 0.
     */
    public static final int[] limbShifts = {0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
    /**
     * Indexed by limb parity (i & 1): 2^26 - 1 for even limbs and 2^25 - 1 for odd ones; limbBits
     * holds the matching widths.
     */
    public static final int[] limbMasks = {67108863, 33554431};
    public static final int[] limbBits = {26, 25};

    /**
     * Returns null for an empty string, a lone "+", a leading "-", any non-digit, or a value above
     * 2^64 - 1; otherwise the digits are read as an unsigned 64-bit value.
     */
    public static final ParsedULong parseULong(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        CharUtils.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            char first = str.charAt(0);
            int index = 0;
            // A first char below '0' must be '+', which is skipped; other signs and a lone "+"
            // give null.
            if (Intrinsics.compare(first, 48) < 0) {
                index = 1;
                if (length == 1 || first != '+') {
                    return null;
                }
            }
            long radix = 10;
            long result = 0L;
            long limit = 512409557603043100L;
            while (index < length) {
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                // The first time result passes the starting limit, the limit is tightened to the
                // real bound; a second pass after that means multiplying by 10 would overflow.
                if (Long.compareUnsigned(result, limit) > 0) {
                    if (limit != 512409557603043100L) {
                        return null;
                    }
                    // -1L read as unsigned is 2^64 - 1, so this is 1844674407370955161, the
                    // largest value that can be multiplied by 10 without wrapping.
                    limit = Long.divideUnsigned(-1L, radix);
                    if (Long.compareUnsigned(result, limit) > 0) {
                        return null;
                    }
                }
                long scaled = result * radix;
                long next = (digit & 4294967295L) + scaled;
                // Adding the digit may still wrap, which shows up as an unsigned sum below scaled;
                // e.g. "18446744073709551616" reaches scaled = 18446744073709551610, and adding 6
                // wraps to 0, so null is returned.
                if (Long.compareUnsigned(next, scaled) < 0) {
                    return null;
                }
                index++;
                result = next;
            }
            return new ParsedULong(result);
        }
        return null;
    }

    /**
     * Same steps as parseULong in 32 bits: "4294967295" parses, while "4294967296" has scaled =
     * 4294967290 plus 6 wrap to 0 and returns null.
     */
    public static final ParsedUInt parseUInt(String str) {
        CharUtils.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            char first = str.charAt(0);
            int index = 0;
            if (Intrinsics.compare(first, 48) < 0) {
                index = 1;
                if (length == 1 || first != '+') {
                    return null;
                }
            }
            int result = 0;
            int limit = 119304647;
            while (index < length) {
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                if (Integer.compareUnsigned(result, limit) > 0) {
                    if (limit != 119304647) {
                        return null;
                    }
                    // -1 read as unsigned is 2^32 - 1, so the limit becomes 429496729.
                    limit = Integer.divideUnsigned(-1, 10);
                    if (Integer.compareUnsigned(result, limit) > 0) {
                        return null;
                    }
                }
                int scaled = result * 10;
                int next = scaled + digit;
                if (Integer.compareUnsigned(next, scaled) < 0) {
                    return null;
                }
                index++;
                result = next;
            }
            return new ParsedUInt(result);
        }
        return null;
    }

    /**
     * Limb-wise sum without carrying, so limbs can grow past their 26- or 25-bit width. Each index
     * is read before it is written, so result may be the same array as a or b.
     */
    public static void feAdd(long[] result, long[] a, long[] b) {
        for (int i = 0; i < 10; i++) {
            result[i] = a[i] + b[i];
        }
    }

    /**
     * Column k of the 19-column product sums a[i] * b[j] over i + j = k. Nothing is written to
     * result until reduceWide runs, so result may be the same array as a or b.
     */
    public static void feMul(long[] result, long[] a, long[] b) {
        long a0 = a[0];
        long b0 = b[0];
        long r0 = a0 * b0;
        long b1 = b[1];
        long a1 = a[1];
        long r1 = a1 * b0 + a0 * b1;
        long b2 = b[2];
        long a2 = a[2];
        long r2 = (a1 + a1) * b1 + a0 * b2 + a2 * b0;
        long b3 = b[3];
        long a3 = a[3];
        long r3 = a1 * b2 + a2 * b1 + a0 * b3 + a3 * b0;
        long b4 = b[4];
        long a4 = a[4];
        long d4 = a1 * b3 + a3 * b1;
        long r4 = d4 + d4 + a2 * b2 + a0 * b4 + a4 * b0;
        long b5 = b[5];
        long a5 = a[5];
        long r5 = a2 * b3 + a3 * b2 + a1 * b4 + a4 * b1 + a0 * b5 + a5 * b0;
        long b6 = b[6];
        long a6 = a[6];
        long d6 = a3 * b3 + a1 * b5 + a5 * b1;
        long b7 = b[7];
        long a7 = a[7];
        long b8 = b[8];
        long a8 = a[8];
        long d8 = a3 * b5 + a5 * b3 + a1 * b7 + a7 * b1;
        long b9 = b[9];
        long a9 = a[9];
        long d10 = a5 * b5 + a3 * b7 + a7 * b3 + a1 * b9 + b1 * a9;
        long d12 = a5 * b7 + a7 * b5 + a3 * b9 + b3 * a9;
        long d14 = a7 * b7 + a5 * b9 + b5 * a9;
        long d16 = b7 * a9 + a7 * b9;
        // Odd limbs are weighted by 2^25, so products of two odd limbs are doubled
        reduceWide(new long[]{r0, r1, r2, r3, r4, r5, d6 + d6 + a2 * b4 + a4 * b2 + a0 * b6 + a6 * b0,
                a3 * b4 + a4 * b3 + a2 * b5 + a5 * b2 + a1 * b6 + a6 * b1 + a0 * b7 + a7 * b0,
                d8 + d8 + a4 * b4 + a2 * b6 + a6 * b2 + a0 * b8 + a8 * b0,
                a4 * b5 + a5 * b4 + a3 * b6 + a6 * b3 + a2 * b7 + a7 * b2 + a1 * b8 + a8 * b1 + a0 * b9
                + b0 * a9, d10 + d10 + a4 * b6 + a6 * b4 + a2 * b8 + a8 * b2,
                a5 * b6 + a6 * b5 + a4 * b7 + a7 * b4 + a3 * b8 + a8 * b3 + a2 * b9 + b2 * a9,
                d12 + d12 + a6 * b6 + a4 * b8 + a8 * b4,
                a6 * b7 + a7 * b6 + a5 * b8 + a8 * b5 + a4 * b9 + b4 * a9,
                d14 + d14 + a6 * b8 + a8 * b6, a7 * b8 + a8 * b7 + a6 * b9 + b6 * a9, d16 + d16 + a8 * b8,
                b8 * a9 + a8 * b9, (a9 + a9) * b9}, result);
    }

    /**
     * Same columns as feMul with a and b equal: each pair i != j appears once and is doubled, and
     * a pair of two odd limbs is doubled again, e.g. column 4 holds a2*a2 + 4*a1*a3 + 2*a0*a4.
     */
    public static void feSquare(long[] result, long[] a) {
        long a0 = a[0];
        long r0 = a0 * a0;
        long a1 = a[1];
        long r1 = (a0 + a0) * a1;
        long a2 = a[2];
        long h2 = a0 * a2 + a1 * a1;
        long r2 = h2 + h2;
        long a3 = a[3];
        long h3 = a0 * a3 + a1 * a2;
        long r3 = h3 + h3;
        long a4 = a[4];
        long r4 = a2 * a2 + a1 * 4L * a3 + (a0 + a0) * a4;
        long a5 = a[5];
        long h5 = a2 * a3 + a1 * a4 + a0 * a5;
        long r5 = h5 + h5;
        long a6 = a[6];
        long h6 = a3 * a3 + a2 * a4 + a0 * a6 + (a1 + a1) * a5;
        long r6 = h6 + h6;
        long a7 = a[7];
        long h7 = a3 * a4 + a2 * a5 + a1 * a6 + a0 * a7;
        long r7 = h7 + h7;
        long a8 = a[8];
        long q8 = a3 * a5 + a1 * a7;
        long h8 = q8 + q8 + (a2 * a6 + a0 * a8);
        long a9 = a[9];
        long h9 = a4 * a5 + a3 * a6 + a2 * a7 + a1 * a8 + a0 * a9;
        long q10 = a1 * a9 + a3 * a7;
        long h10 = q10 + q10 + (a5 * a5 + a4 * a6 + a2 * a8);
        long h11 = a5 * a6 + a4 * a7 + a3 * a8 + a2 * a9;
        long q12 = a3 * a9 + a5 * a7;
        long h12 = q12 + q12 + a4 * a8;
        long h13 = a6 * a7 + a5 * a8 + a4 * a9;
        long h14 = a7 * a7 + a6 * a8 + (a5 + a5) * a9;
        long h15 = a6 * a9 + a7 * a8;
        reduceWide(new long[]{r0, r1, r2, r3, r4, r5, r6, r7, h8 + h8 + a4 * a4, h9 + h9, h10 + h10, h11 + h11,
                h12 + h12 + a6 * a6, h13 + h13, h14 + h14, h15 + h15, a7 * 4L * a9 + a8 * a8, (a8 + a8) * a9,
                (a9 + a9) * a9}, result);
    }

    // Fully reduces the element and packs it into 32 little-endian bytes.
    public static byte[] feToBytes(long[] input) {
        // Works on a copy so the caller's limbs stay unchanged.
        long[] limbs = Arrays.copyOf(input, 10);
        int[] bits = limbBits;
        int[] masks = limbMasks;
        // (limb >> 31 & limb) is the limb when it is negative and 0 otherwise, so only negative
        // limbs borrow, e.g. limb 0 = -5 gives borrow 1, becomes 2^26 - 5, and limb 1 drops by 1.
        // Two passes settle borrows that ripple.
        for (int pass = 0; pass < 2; pass++) {
            int index = 0;
            while (index < 9) {
                long limb = limbs[index];
                int shift = bits[index & 1];
                int borrow = -(int) ((limb >> 31 & limb) >> shift);
                limbs[index] = limb + (borrow << shift);
                index++;
                limbs[index] -= (long) borrow;
            }
            long top = limbs[9];
            int topBorrow = -(int) ((top >> 31 & top) >> 25);
            limbs[9] = top + (topBorrow << 25);
            // A borrow out of limb 9 is worth 2^255, which is 19 mod p, so it is taken from limb 0
            // times 19.
            limbs[0] -= topBorrow * 19L;
        }
        long first = limbs[0];
        // Subtracting 19 * topBorrow may have made limb 0 negative again, so it borrows once more
        // from limb 1.
        int firstBorrow = -(int) ((first >> 31 & first) >> 26);
        limbs[0] = first + (firstBorrow << 26);
        limbs[1] -= (long) firstBorrow;
        // Two passes of masking and carrying bring each limb within its width, with the excess
        // passed up to the next limb.
        for (int pass = 0; pass < 2; pass++) {
            int index = 0;
            while (index < 9) {
                long limb = limbs[index];
                int parity = index & 1;
                int shift = bits[parity];
                limbs[index] = masks[parity] & limb;
                index++;
                limbs[index] += (long) (int) (limb >> shift);
            }
        }
        long top = limbs[9];
        limbs[9] = top & 0x1ffffffL;
        // Overflow above bit 255 is folded back into limb 0 times 19.
        limbs[0] = (int) (top >> 25) * 19L + limbs[0];
        // All ones when the value is at least 2^255 - 19, computed without branches
        int mask = ~((int) limbs[0] - 67108845 >> 31);
        for (int index = 1; index < 10; index++) {
            // equal is all ones only when the limb equals its full mask. The shift-and-fold keeps
            // the mask all ones only if that holds for every upper limb, which means the value is
            // at least p.
            int equal = ~((int) limbs[index] ^ masks[index & 1]);
            equal &= equal << 16;
            equal &= equal << 8;
            equal &= equal << 4;
            equal &= equal << 2;
            mask &= (equal & equal + equal) >> 31;
        }
        // When the mask is set, the limbs of p (2^26 - 19, then alternately 2^25 - 1 and 2^26 - 1)
        // are subtracted, leaving the value in the range 0 to p - 1.
        limbs[0] -= (long) (0x3ffffed & mask);
        long lowMask = 0x1ffffff & mask;
        limbs[1] -= lowMask;
        for (int index = 2; index < 10; index += 2) {
            limbs[index] -= (long) (0x3ffffff & mask);
            limbs[index + 1] -= lowMask;
        }
        // Moves each limb to its bit position inside its starting byte, so the OR below can share
        // bytes; e.g. limb 0's top two bits and limb 1's low six bits both land in byte 3.
        for (int index = 0; index < 10; index++) {
            limbs[index] <<= limbShifts[index];
        }
        byte[] bytes = new byte[32];
        for (int index = 0; index < 10; index++) {
            int offset = limbOffsets[index];
            long limb = limbs[index];
            bytes[offset] = (byte) (bytes[offset] | limb & 0xffL);
            bytes[offset + 1] = (byte) (bytes[offset + 1] | limb >> 8 & 0xffL);
            bytes[offset + 2] = (byte) (bytes[offset + 2] | limb >> 16 & 0xffL);
            int last = offset + 3;
            bytes[last] = (byte) (bytes[last] | limb >> 24 & 0xffL);
        }
        return bytes;
    }

    /**
     * Reads four little-endian bytes at each limb's offset, then shifts and masks them into that
     * limb. bytes must hold at least 32 entries, and bit 255 (the top bit of byte 31) lies outside
     * limb 9's bits 230 to 254, so it is dropped.
     */
    public static long[] feFromBytes(byte[] bytes) {
        long[] limbs = new long[10];
        for (int i = 0; i < 10; i++) {
            int offset = limbOffsets[i];
            limbs[i] = (bytes[offset] & 0xff | (long) (bytes[offset + 1] & 0xff) << 8
                    | (long) (bytes[offset + 2] & 0xff) << 16 | (long) (bytes[offset + 3] & 0xff) << 24)
                    >> limbShifts[i] & limbMasks[i & 1];
        }
        return limbs;
    }

    public static void feSub(long[] result, long[] a, long[] b) {
        for (int i = 0; i < 10; i++) {
            result[i] = a[i] - b[i];
        }
    }

    // Folds the upper nine limbs of a 19-limb product into the lower ten (2^255 = 19 mod p).
    public static void reduceWide(long[] product, long[] result) {
        // A shorter product is zero-padded into a new array; a 19-entry product is used in place
        // and is modified.
        long[] wide = new long[19];
        if (product.length != 19) {
            System.arraycopy(product, 0, wide, 0, product.length);
        } else {
            wide = product;
        }
        // (x << 4) + 3x is 19x. Limb 10 + i sits exactly 255 bits above limb i, because 10 limbs
        // span 255 bits, and 2^255 is 19 mod p.
        wide[8] = wide[8] + (wide[18] << 4) + wide[18] + wide[18] + wide[18];
        wide[7] = wide[7] + (wide[17] << 4) + wide[17] + wide[17] + wide[17];
        wide[6] = wide[6] + (wide[16] << 4) + wide[16] + wide[16] + wide[16];
        wide[5] = wide[5] + (wide[15] << 4) + wide[15] + wide[15] + wide[15];
        wide[4] = wide[4] + (wide[14] << 4) + wide[14] + wide[14] + wide[14];
        wide[3] = wide[3] + (wide[13] << 4) + wide[13] + wide[13] + wide[13];
        wide[2] = wide[2] + (wide[12] << 4) + wide[12] + wide[12] + wide[12];
        wide[1] = wide[1] + (wide[11] << 4) + wide[11] + wide[11] + wide[11];
        wide[0] = wide[0] + (wide[10] << 4) + wide[10] + wide[10] + wide[10];
        carryPropagate(wide);
        System.arraycopy(wide, 0, result, 0, 10);
    }

    /**
     * Needs at least 11 entries; index 10 receives the carry out of limb 9. In reduceWide,
     * wide[10] has already been folded, so it can be cleared here.
     */
    public static void carryPropagate(long[] limbs) {
        limbs[10] = 0;
        int index = 0;
        while (index < 10) {
            // Division truncates toward zero, so a negative limb keeps its sign but ends up
            // strictly within 2^26 in size; e.g. 2^26 + 5 leaves 5 and carries 1 into limb 1.
            long carry = limbs[index] / 67108864;
            limbs[index] = limbs[index] - (carry << 26);
            int next = index + 1;
            limbs[next] = limbs[next] + carry;
            long carry2 = limbs[next] / 33554432;
            limbs[next] = limbs[next] - (carry2 << 25);
            index += 2;
            limbs[index] = limbs[index] + carry2;
        }
        // The carry out of limb 9 is worth 2^255, so it goes back into limb 0 times 19, followed
        // by one last carry into limb 1.
        limbs[0] = limbs[0] + (limbs[10] << 4) + limbs[10] + limbs[10] + limbs[10];
        limbs[10] = 0;
        long carry = limbs[0] / 67108864;
        limbs[0] = limbs[0] - (carry << 26);
        limbs[1] = limbs[1] + carry;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased and checks nothing, so checked exceptions pass through
        // undeclared. The RuntimeException return type lets callers write throw rethrow(th) so the
        // compiler sees the path end.
        throw (T) thrown;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Fixes a widget whose behaviour on an axis is 4 when the container's is not 2. Each of its
     * two anchors gets a new variable from system.k, fixed by system.d to the near margin and to
     * the container size minus the far margin. The axis field o or p goes from -1 to 2, and the
     * size is raised to the minimum. Example: width 500, margins 10 and 20 give position 10 and
     * size 470.
     */
    public static void resolveMatchConstraint(em0 container, is2 system, dm0 widget) {
        widget.o = -1;
        il0 baseline = widget.M;
        int[] behaviors = widget.p0;
        il0 bottom = widget.L;
        il0 top = widget.J;
        il0 right = widget.K;
        il0 left = widget.I;
        widget.p = -1;
        int[] containerBehaviors = container.p0;
        if (containerBehaviors[0] != 2 && behaviors[0] == 4) {
            int margin = left.g;
            int width = container.q() - right.g;
            left.i = system.k(left);
            right.i = system.k(right);
            system.d(left.i, margin);
            system.d(right.i, width);
            widget.o = 2;
            widget.Y = margin;
            int size = widget.U = width - margin;
            int minWidth = widget.b0;
            if (size < minWidth) {
                widget.U = minWidth;
            }
        }
        if (containerBehaviors[1] != 2 && behaviors[1] == 4) {
            int margin = top.g;
            int height = container.k() - bottom.g;
            top.i = system.k(top);
            bottom.i = system.k(bottom);
            system.d(top.i, margin);
            system.d(bottom.i, height);
            // On the vertical axis the baseline anchor is also fixed, at widget.a0 above the top
            // margin, when a0 > 0 or g0 == 8.
            if (widget.a0 > 0 || widget.g0 == 8) {
                system.d(baseline.i = system.k(baseline), widget.a0 + margin);
            }
            widget.p = 2;
            widget.Z = margin;
            int size = widget.V = height - margin;
            int minHeight = widget.c0;
            if (size < minHeight) {
                widget.V = minHeight;
            }
        }
    }

    /**
     * Copies in 8 KB chunks until read returns a negative count at end of stream; a zero-byte read
     * writes nothing and the loop goes on.
     */
    public static void copyStream(InputStream input, ByteArrayOutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        int read = input.read(buffer);
        while (read >= 0) {
            output.write(buffer, 0, read);
            read = input.read(buffer);
        }
    }

    public static final File getDataStoreFile(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // Resolves against the application context's files directory, e.g. "prefs.pb" becomes
        // <filesDir>/datastore/prefs.pb.
        return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
    }

    public static final boolean hasFlag(int value, int flag) {
        // True only when every bit of flag is set in value: for value 6, flag 2 gives true and
        // flag 5 gives false (6 & 5 = 4); a flag of 0 gives true.
        return (value & flag) == flag;
    }

    // Puts the widget and the widgets depending on it into a group for the given orientation.
    public static qv5 findOrCreateGroup(dm0 widget, int orientation, ArrayList list, qv5 group) {
        // The widget's group id for this orientation, -1 when it has none.
        int groupId;
        if (orientation == 0) {
            groupId = widget.n0;
        } else {
            groupId = widget.o0;
        }
        // If the widget already has a different group, that group is looked up in list. A
        // passed-in group is handed to its c method with the found group and then removed from
        // list, and the found group is used from then on.
        if (groupId != -1 && (group == null || groupId != group.b)) {
            for (int i = 0; i < list.size(); i++) {
                qv5 candidate = (qv5) list.get(i);
                if (candidate.b == groupId) {
                    if (group != null) {
                        group.c(orientation, candidate);
                        list.remove(group);
                    }
                    group = candidate;
                    break;
                }
            }
        } else if (groupId != -1) {
            // The widget is already in the passed-in group, so nothing changes.
            return group;
        }
        if (group == null) {
            // A t62 widget with no group of its own takes the group id of its first child that has
            // one for this orientation.
            if (widget instanceof t62) {
                t62 helper = (t62) widget;
                int i = 0;
                int helperGroupId;
                while (true) {
                    if (i >= helper.r0) {
                        helperGroupId = -1;
                        break;
                    }
                    dm0 child = helper.q0[i];
                    if (orientation == 0) {
                        helperGroupId = child.n0;
                        if (helperGroupId != -1) {
                            break;
                        }
                    }
                    if (orientation == 1) {
                        helperGroupId = child.o0;
                        if (helperGroupId != -1) {
                            break;
                        }
                    }
                    i++;
                }
                if (helperGroupId != -1) {
                    for (int j = 0; j < list.size(); j++) {
                        qv5 candidate = (qv5) list.get(j);
                        if (candidate.b == helperGroupId) {
                            group = candidate;
                            break;
                        }
                    }
                }
            }
            if (group == null) {
                group = new qv5();
                group.a = new ArrayList<>();
                group.d = null;
                group.e = -1;
                // New ids come from the shared static counter qv5.f, so each created group gets a
                // fresh id.
                group.b = qv5.f++;
                group.c = orientation;
            }
            list.add(group);
        }
        int id = group.b;
        ArrayList widgets = group.a;
        // A widget already in the group returns at once, so it is not added or passed to its
        // anchors twice.
        if (widgets.contains(widget)) {
            return group;
        }
        widgets.add(widget);
        if (widget instanceof r42) {
            r42 guideline = (r42) widget;
            // For r42 widgets, t0 is called with the other orientation (u0 == 0 gives 1).
            guideline.t0.c(guideline.u0 == 0 ? 1 : 0, group, list);
        }
        if (orientation == 0) {
            widget.n0 = id;
            widget.I.c(orientation, group, list);
            widget.K.c(orientation, group, list);
        } else {
            widget.o0 = id;
            widget.J.c(orientation, group, list);
            widget.M.c(orientation, group, list);
            widget.L.c(orientation, group, list);
        }
        widget.P.c(orientation, group, list);
        return group;
    }

    public static final byte[] readAllBytes(InputStream inputStream) {
        try {
            // Starts the buffer at available() bytes or 8192, whichever is larger. Any failure,
            // including IOException, is rethrown unchecked, and the stream is left open for the
            // caller.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
            copyStream(inputStream, outputStream);
            byte[] byteArray = outputStream.toByteArray();
            Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
            return byteArray;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static String tokenName(int token) {
        // Any code outside 1 to 9, including 0, is reported as END_DOCUMENT.
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            default:
                return "END_DOCUMENT";
        }
    }

    public static void tintEditText(EditText editText, int color) {
        // The first matching state wins: disabled, then neither pressed nor focused, both get
        // colorControlNormal. The empty last set matches everything else, so color shows only
        // while pressed or focused.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{-android.R.attr.state_pressed, -android.R.attr.state_focused}, new int[0]}, new int[]{ThemeAttributes.resolveColor(editText.getContext(), R.attr.colorControlNormal, 0), ThemeAttributes.resolveColor(editText.getContext(), R.attr.colorControlNormal, 0), color});
        if (editText instanceof TintableEditText) {
            ((TintableEditText) editText).setSupportBackgroundTintList(colorStateList);
        } else {
            editText.setBackgroundTintList(colorStateList);
        }
        try {
            // Reaches TextView's private cursor resource and the editor's cursor drawables through
            // reflection, and replaces both drawables with copies tinted by color using SRC_IN.
            Field cursorResField = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorResField.setAccessible(true);
            int cursorRes = cursorResField.getInt(editText);
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(editText);
            Field cursorDrawableField = editor.getClass().getDeclaredField("mCursorDrawable");
            cursorDrawableField.setAccessible(true);
            Drawable[] drawableArr = {editText.getContext().getDrawable(cursorRes), editText.getContext().getDrawable(cursorRes)};
            drawableArr[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawableArr[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            cursorDrawableField.set(editor, drawableArr);
        } catch (NoSuchFieldException e) {
            Log.d("MDTintHelper", "Device issue with cursor tinting: " + e.getMessage());
            e.printStackTrace();
            return;
        } catch (Exception e2) {
            e2.printStackTrace();
            return;
        }
    }

    // True when either the horizontal or the vertical behaviour has a size that can be fixed directly.
    public static boolean checkSubframeTypes(int layoutHorizontal, int layoutVertical, int widgetHorizontal, int widgetVertical) {
        // Value 4 counts only when the layout's value on that axis is not 2; e.g. (2, 0, 4, 0)
        // gives false, because horizontal 4 is rejected and vertical 0 is not listed.
        return (widgetHorizontal == 1 || widgetHorizontal == 2 || (widgetHorizontal == 4 && layoutHorizontal != 2))
                || (widgetVertical == 1 || widgetVertical == 2 || (widgetVertical == 4 && layoutVertical != 2));
    }

    public static boolean isComparatorEqual(Comparator comparator, Collection collection) {
        // getClass() throws NullPointerException for a null argument.
        comparator.getClass();
        collection.getClass();
        Comparator comparator2;
        // A SortedSet without a comparator uses natural order, which is compared as
        // NaturalOrderComparator.INSTANCE. Collections that are neither SortedSet nor
        // ComparableSet give false.
        if (collection instanceof SortedSet) {
            comparator2 = ((SortedSet) collection).comparator();
            if (comparator2 == null) {
                comparator2 = NaturalOrderComparator.INSTANCE;
            }
        } else {
            if (!(collection instanceof ComparableSet)) {
                return false;
            }
            comparator2 = ((ComparatorSet) ((ComparableSet) collection)).comparator;
        }
        return comparator.equals(comparator2);
    }

    /**
     * Reads the first 32 header bits: a 16-bit start marker, then keys for block size (bits 12 to
     * 15), sample rate (8 to 11), channels (4 to 7) and sample size (1 to 3), and a reserved bit
     * 0. Each is checked against config, and the reader is left past whatever was read.
     */
    public static boolean tryReadFrameHeader(Mp4BoxReader reader, FrameHeaderConfig config, int frameStartMarker, FrameSampleHolder sampleHolder) {
        int frameStart = reader.position;
        long header = ((long) reader.readUnsignedShort() << 16) | reader.readUnsignedShort();
        long marker = header >>> 16;
        if (marker != frameStartMarker) {
            return false;
        }
        // The marker's low bit marks a variable block size; with a fixed size the coded number
        // counts frames and is turned into a sample number by multiplying by maxBlockSize.
        boolean isBlockSizeVariable = (marker & 1L) == 1L;
        long blockSizeBits = header >> 12;
        long sampleRateBits = header >> 8;
        long sampleSizeBits = header >> 1;
        long reservedBit = header & 1L;
        int channelKey = (int) (header >> 4 & 15L);
        // Keys 0 to 7 must equal channels - 1, keys 8 to 10 need exactly 2 channels, and higher
        // keys fail; e.g. with 2 channels, keys 1 and 9 pass but key 11 fails.
        if (channelKey <= 7 ? channelKey != config.channels - 1 : channelKey > 10 || config.channels != 2) {
            return false;
        }
        int sampleSizeKey = (int) (sampleSizeBits & 7L);
        // Key 0 defers to the configured sample size.
        if (sampleSizeKey != 0 && sampleSizeKey != config.sampleSizeCode) {
            return false;
        }
        if (reservedBit == 1L) {
            return false;
        }
        long sampleNumber;
        try {
            sampleNumber = reader.readUtf8Number();
        } catch (NumberFormatException e) {
            return false;
        }
        if (!isBlockSizeVariable) {
            sampleNumber *= (long) config.maxBlockSize;
        }
        long totalSamples = config.totalSamples;
        // A totalSamples of 0 means the length is unknown, so the bound is skipped.
        if (totalSamples != 0L && sampleNumber > totalSamples) {
            return false;
        }
        // The sample number is stored before the remaining checks, so it is set even when false is
        // returned later.
        sampleHolder.sampleNumber = sampleNumber;
        int blockSize = readBlockSize((int) (blockSizeBits & 15L), reader);
        long total = config.totalSamples;
        if (blockSize == -1) {
            return false;
        }
        // A block smaller than minBlockSize is allowed only in the last frame, where sampleNumber
        // + blockSize reaches totalSamples.
        if ((total != 0L && sampleNumber + blockSize < total) && blockSize < config.minBlockSize) {
            return false;
        }
        if (blockSize > config.maxBlockSize) {
            return false;
        }
        int sampleRate = config.sampleRate;
        int sampleRateKey = (int) (sampleRateBits & 15L);
        // Key 0 defers to config; keys 1 to 11 go through the lookup; 12 reads kHz from a byte; 13
        // reads Hz from a short; 14 reads tens of Hz, e.g. 4410 means 44100; 15 fails.
        if (sampleRateKey != 0) {
            if (sampleRateKey <= 11) {
                if (sampleRateKey != sampleRateLookupKey(sampleRate)) {
                    return false;
                }
            } else if (sampleRateKey == 12) {
                if (reader.readUnsignedByte() * 1000 != sampleRate) {
                    return false;
                }
            } else {
                if (sampleRateKey > 14) {
                    return false;
                }
                int readUnsignedShort = reader.readUnsignedShort();
                if (sampleRateKey == 14) {
                    readUnsignedShort *= 10;
                }
                if (readUnsignedShort != sampleRate) {
                    return false;
                }
            }
        }
        // The CRC covers the bytes from frameStart up to but not including the CRC byte just read,
        // computed with one lookup in ThreadNames.crcTable per byte.
        int expectedCrc = reader.readUnsignedByte();
        int position = reader.position;
        byte[] data = reader.data;
        int crcEnd = position - 1;
        int crc = 0;
        for (int index = frameStart; index < crcEnd; index++) {
            crc = ThreadNames.crcTable[crc ^ data[index] & 0xff];
        }
        if (expectedCrc != crc) {
            return false;
        }
        // When readFlag returns nonzero, the next byte is read as the first subframe header: its
        // top bit must be clear, and types 2 to 7 or 13 to 31 fail with a warning.
        if (reader.readFlag() != 0) {
            int subframeHeader = reader.readByte();
            if ((subframeHeader & 0x80) != 0) {
                return false;
            }
            int subframeType = (subframeHeader & 0x7e) >> 1;
            if (subframeType >= 2 && subframeType <= 7 || subframeType >= 13 && subframeType <= 31) {
                StringBuilder sb = new StringBuilder();
                sb.append("Ignoring frame where first subframe has a reserved type: ");
                sb.append(subframeType);
                Log2.warn("FlacFrameReader", sb.toString());
                return false;
            }
        }
        return true;
    }

    // Maps a sample rate to its FLAC frame header key 1 to 11, or -1 if it has none.
    private static int sampleRateLookupKey(int sampleRate) {
        switch (sampleRate) {
            case 88200: return 1;
            case 176400: return 2;
            case 192000: return 3;
            case 8000: return 4;
            case 16000: return 5;
            case 22050: return 6;
            case 24000: return 7;
            case 32000: return 8;
            case 44100: return 9;
            case 48000: return 10;
            case 96000: return 11;
            default: return -1;
        }
    }

    /**
     * Key 1 gives 192; keys 2 to 5 give 576, 1152, 2304 or 4608; 6 and 7 read a byte or a short
     * and add 1; 8 to 15 give 256 up to 32768, e.g. key 12 gives 4096; key 0 and out-of-range keys
     * give -1.
     */
    public static int readBlockSize(int blockSizeKey, Mp4BoxReader reader) {
        if (blockSizeKey == 1) {
            return 192;
        }
        if (blockSizeKey >= 2 && blockSizeKey <= 5) {
            return 576 << (blockSizeKey - 2);
        }
        if (blockSizeKey == 6) {
            return reader.readUnsignedByte() + 1;
        }
        if (blockSizeKey == 7) {
            return reader.readUnsignedShort() + 1;
        }
        if (blockSizeKey < 8 || blockSizeKey > 15) {
            return -1;
        }
        return 256 << (blockSizeKey - 8);
    }
}
