/*
 * Decodes a base-64 string into bytes, using Base64Tables.decodeTable to map each input byte to a
 * 6-bit digit, -1 for a character to skip, -2 for padding, or another negative value for an
 * invalid character. A fast loop takes whole four-character groups. A per-character state machine
 * handles groups that contain skipped characters, padding or a short tail. Invalid characters, a
 * lone trailing digit, or a single padding character after two digits make it throw
 * IllegalArgumentException.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Base64Decoder {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static byte[] decode(String str) {
        byte[] bytes = str.getBytes(UTF8);
        int length = bytes.length;
        // Four characters decode to at most three bytes, so this is an upper bound (for example 8
        // characters give 6 bytes). Skipped characters and padding leave slack, which is trimmed
        // at the end.
        byte[] out = new byte[(length * 3) / 4];
        int pos = 0;
        int value = 0;
        int state = 0;
        int outPos = 0;

        int[] table = Base64Tables.decodeTable;

        loop0: while (pos < length) {
            // The OR is negative as soon as any of the four lookups is negative, because a
            // negative entry stays negative after the left shift. The fast loop therefore stops at
            // the first group holding padding or a skipped or invalid character, and that group is
            // left to the switch.
            if (state == 0) {
                // Decode whole groups of four characters while they are all valid.
                while (pos + 4 <= length && (value = (table[bytes[pos] & 255] << 18) | (table[bytes[pos + 1] & 255] << 12) | (table[bytes[pos + 2] & 255] << 6) | table[bytes[pos + 3] & 255]) >= 0) {
                    out[outPos + 2] = (byte) value;
                    out[outPos + 1] = (byte) (value >> 8);
                    out[outPos] = (byte) (value >> 16);
                    outPos += 3;
                    pos += 4;
                }
                if (pos >= length) {
                    state = 0;
                    break loop0;
                }
                state = 0;
            }
            int next = pos + 1;
            // Masking with 255 makes bytes above 127 index 128..255 instead of going negative.
            int digit = table[bytes[pos] & 255];
            // state: characters read in the current group; 4 and 5 count padding
            switch (state) {
                case 0:
                    if (digit >= 0) {
                        value = digit;
                        state = 1;
                    } else if (digit != -1) {
                        break loop0;
                    }
                    break;
                case 1:
                    if (digit >= 0) {
                        value = digit | (value << 6);
                        state = 2;
                    } else if (digit != -1) {
                        break loop0;
                    }
                    break;
                case 2:
                    if (digit >= 0) {
                        value = digit | (value << 6);
                        state = 3;
                    } else if (digit == -2) {
                        // Two digits hold 12 bits, and the top 8 of them form the one output byte.
                        out[outPos] = (byte) (value >> 4);
                        outPos++;
                        state = 4;
                    } else if (digit != -1) {
                        break loop0;
                    }
                    break;
                case 3:
                    if (digit >= 0) {
                        value = digit | (value << 6);
                        out[outPos + 2] = (byte) value;
                        out[outPos + 1] = (byte) (value >> 8);
                        out[outPos] = (byte) (value >> 16);
                        outPos += 3;
                        state = 0;
                    } else if (digit == -2) {
                        // Three digits hold 18 bits. Shifting right by 10 and by 2 yields the two
                        // output bytes.
                        out[outPos + 1] = (byte) (value >> 2);
                        out[outPos] = (byte) (value >> 10);
                        outPos += 2;
                        state = 5;
                    } else if (digit != -1) {
                        break loop0;
                    }
                    break;
                case 4:
                    // After one padding character a second one is required. State 5 then accepts
                    // only skipped characters.
                    if (digit == -2) {
                        state++;
                    } else if (digit != -1) {
                        break loop0;
                    }
                    break;
                case 5:
                    if (digit != -1) {
                        break loop0;
                    }
                    break;
                default:
                    break;
            }
            pos = next;
        }
        // Leaving the loop early means an invalid character was found.
        if (pos < length || state == 1 || state == 4) {
            throw new IllegalArgumentException("bad base-64");
        }
        // Input without padding ends here in state 2 or 3, and its leftover digits are decoded as
        // if padded.
        if (state == 2) {
            out[outPos] = (byte) (value >> 4);
            outPos++;
        } else if (state == 3) {
            out[outPos] = (byte) (value >> 10);
            out[outPos + 1] = (byte) (value >> 2);
            outPos += 2;
        }
        // The buffer is returned as is only when it was filled exactly. Otherwise it is copied to
        // its used length.
        if (outPos == out.length) {
            return out;
        }
        byte[] trimmed = new byte[outPos];
        System.arraycopy(out, 0, trimmed, 0, outPos);
        return trimmed;
    }

}
