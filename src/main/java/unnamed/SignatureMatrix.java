/*
 * Serves two roles chosen by the constructor used. The two-argument form is a rows-by-columns byte
 * grid, read and written by x and y and printed as 0/1 text. The three-argument form turns texts
 * into a signature. It builds word shingles of rows words each and collects up to columns distinct
 * ones. It hashes each with a SignatureHasher and returns the hashes as one Base64 string.
 * computeHashString casts data to SignatureHasher, so it works only on the three-argument form.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

public final class SignatureMatrix {
    public final int kind;
    // byte[][] grid for kind 0, SignatureHasher for kind 1
    public final Object data;
    /**
     * Grid width for kind 0; for kind 1, the most distinct shingles collected.
     */
    public final int columns;
    /**
     * Grid height for kind 0; for kind 1, the number of words per shingle, at least 1.
     */
    public final int rows;

    public SignatureMatrix(int columns, int rows) {
        this.kind = 0;
        int[] dimensions = new int[2];
        dimensions[1] = columns;
        dimensions[0] = rows;
        // Dimensions are given rows first, so cells are data[y][x]; columns 3 and rows 2 give two
        // rows of three zeroed bytes.
        this.data = (byte[][]) Array.newInstance(byte.class, dimensions);
        this.columns = columns;
        this.rows = rows;
    }

    public byte get(int x, int y) {
        return ((byte[][]) this.data)[y][x];
    }

    public void set(int x, int y, int value) {
        ((byte[][]) this.data)[y][x] = (byte) value;
    }

    /**
     * Stores 1 for true and 0 for false, the two values toString prints as digits.
     */
    public void setBit(int x, int y, boolean z) {
        ((byte[][]) this.data)[y][x] = z ? (byte) 1 : 0;
    }

    /**
     * entries is sorted in place, so the caller's list order changes; each entry's index picks its
     * text from texts.
     */
    public String computeHashString(ArrayList texts, ArrayList entries) {
        Collections.sort(entries, new EventComparator(5));
        HashSet hashSet = new HashSet();
        int i = 0;
        collect:
        while (true) {
            if (i >= entries.size()) {
                break;
            }
            // NFKC normalization and US-locale lowercasing make differently encoded or cased forms
            // of a word give the same shingle. Each line is handled on its own, so shingles never
            // span a line break.
            String[] lines = Normalizer.normalize((CharSequence) texts.get(((BoundsRect) entries.get(i)).index), Normalizer.Form.NFKC).toLowerCase(Locale.US).split("\n");
            if (lines.length != 0) {
                int j = 0;
                while (true) {
                    if (j >= lines.length) {
                        break;
                    }
                    String line = lines[j];
                    if (line.contains("'")) {
                        StringBuilder sb = new StringBuilder(line);
                        boolean shouldReplaceWithSpace = false;
                        int index = 1;
                        // Starts at 1 and stops before the last character, so an apostrophe at the
                        // very start or end of the line is left as it is.
                        while (index + 2 <= sb.length()) {
                            if (sb.charAt(index) == '\'') {
                                // An apostrophe right after a space simply becomes a space.
                                if (sb.charAt(index - 1) == ' ') {
                                    sb.setCharAt(index, ' ');
                                } else {
                                    char nextChar = sb.charAt(index + 1);
                                    // A word-final 's gets a space inserted before the apostrophe,
                                    // so john's car becomes john 's car, and the index skips past
                                    // the inserted space. Any other apostrophe becomes a space.
                                    if ((nextChar == 's' || nextChar == 'S') && (index + 2 == sb.length() || sb.charAt(index + 2) == ' ')) {
                                        sb.insert(index, ' ');
                                        index += 2;
                                    } else {
                                        sb.setCharAt(index, ' ');
                                    }
                                }
                                shouldReplaceWithSpace = true;
                            }
                            index++;
                        }
                        String replacedStr = null;
                        // The rewritten line replaces the original only when an apostrophe was
                        // found in the checked range.
                        if (shouldReplaceWithSpace) {
                            replacedStr = sb.toString();
                        }
                        if (replacedStr != null) {
                            line = replacedStr;
                        }
                    }
                    String[] words = AppUtils.splitWords(line, true);
                    // Lines with fewer words than rows add no shingles.
                    if (words.length >= this.rows) {
                        int m = 0;
                        shingles:
                        while (true) {
                            if (m >= words.length) {
                                break;
                            }
                            // Each shingle joins rows consecutive words with single spaces. With
                            // rows 2 and words a b c, the shingles are a b and b c; the start at c
                            // cannot fill a shingle and ends the line.
                            String hashStr = "";
                            int n = 0;
                            while (true) {
                                if (n >= this.rows) {
                                    break;
                                }
                                int idx = m + n;
                                if (idx >= words.length) {
                                    // the remaining words don't fill a whole shingle
                                    break shingles;
                                }
                                if (n > 0) {
                                    hashStr = hashStr + " ";
                                }
                                hashStr = hashStr + words[idx];
                                n++;
                            }
                            hashSet.add(hashStr);
                            // Collection stops for all texts as soon as columns distinct shingles
                            // exist; repeated shingles do not count because the set ignores them.
                            if (hashSet.size() >= this.columns) {
                                break collect;
                            }
                            m++;
                        }
                        if (hashSet.size() >= this.columns) {
                            break collect;
                        }
                    }
                    j++;
                }
            }
            i++;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(4096);
        // Flags 10 are Base64.NO_WRAP combined with URL_SAFE, so the hashes come out as one
        // unbroken line using - and _ in place of + and /.
        Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 10);
        // The set's iteration order decides the order of the hashes in the string, not the order
        // of the texts.
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            String shingle = (String) it.next();
            try {
                base64OutputStream.write(((SignatureHasher) this.data).hash(shingle));
            } catch (IOException e) {
                int level = Logger2.level;
                Logger2.error("Error while writing hash to byteStream", e);
                // After a write failure the loop stops; whatever was written so far is still
                // closed and returned.
                break;
            }
        }
        try {
            // Closing flushes the final partial Base64 block, so the buffer is read only after
            // this.
            base64OutputStream.close();
        } catch (IOException e) {
            int level = Logger2.level;
            Logger2.error("HashManager: Unable to convert to Base64.", e);
        }
        String result = "";
        try {
            byteArrayOutputStream.close();
            result = byteArrayOutputStream.toString();
        } catch (IOException e) {
            int level = Logger2.level;
            Logger2.error("HashManager: Unable to convert to Base64.", e);
        }
        return result;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // Each cell takes two characters; with columns 3 and rows 2 the initial capacity
                // is 14.
                int capacity = (this.columns * 2 * this.rows) + 2;
                StringBuilder sb = new StringBuilder(capacity);
                for (int row = 0; row < this.rows; row++) {
                    byte[] rowBytes = ((byte[][]) this.data)[row];
                    for (int column = 0; column < this.columns; column++) {
                        if (rowBytes[column] != 0) {
                            // A cell holding 1 prints " 1", a cell holding 0 prints " 0", and any
                            // other value prints two spaces.
                            if (rowBytes[column] != 1) {
                                sb.append("  ");
                            } else {
                                sb.append(" 1");
                            }
                        } else {
                            sb.append(" 0");
                        }
                    }
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public SignatureMatrix(int columns, int hashSize, int rows) {
        this.kind = 1;
        this.columns = columns;
        // A hashSize above 64 or below 0 is replaced by 64, so 100 becomes 64, while 0 to 64 pass
        // through.
        if (hashSize > 64 || hashSize < 0) {
            hashSize = 64;
        }
        // rows below 1 is raised to 1, which gives single-word shingles.
        if (rows <= 0) {
            rows = 1;
        }
        this.rows = rows;
        this.data = new SignatureHasher(hashSize);
    }
}
