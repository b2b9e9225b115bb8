/*
 * Decodes HPACK header parts from a buffered source: prefix-coded integers, raw or Huffman-coded
 * strings, and header names looked up in the static table and then in a dynamic table. The dynamic
 * table is an array filled from its end toward its start, so the newest entry sits at nextIndex +
 * 1. insert evicts from the high end until the byte budget fits, and doubles the array when it is
 * full.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;

public final class HpackReader {

    public final MediaSource source;
    public int maxTableByteCount;
    public int headerCount;
    public int tableByteCount;
    public HpackEntry[] table;
    /**
     * Next free slot; live entries occupy nextIndex + 1 through nextIndex + headerCount, newest
     * first.
     */
    public int nextIndex;

    /**
     * Gets every inserted entry, even one too large to keep in the table.
     */
    public final ArrayList headerList = new ArrayList();

    public HpackReader(Source source) {
        this.source = ClockSource.buffer(source);
        this.maxTableByteCount = 4096;
        this.table = new HpackEntry[8];
        this.nextIndex = 7;
    }

    /**
     * Drops entries oldest first from the array's end until bytesToRecover is covered, then slides
     * the survivors toward the end. Example: with entries in slots 5–7 of 8, evicting slot 7
     * copies slots 5 and 6 into 6 and 7 and moves nextIndex from 4 to 5.
     */
    public final int evict(int bytesToRecover) {
        int evicted = 0;
        if (bytesToRecover > 0) {
            int index = this.table.length;
            int start;
            while (true) {
                index--;
                start = this.nextIndex;
                if (index < start || bytesToRecover <= 0) {
                    break;
                }
                HpackEntry hpackEntry = this.table[index];
                int size = hpackEntry.size;
                bytesToRecover -= size;
                this.tableByteCount -= size;
                this.headerCount--;
                evicted++;
            }
            HpackEntry[] hpackEntryArr = this.table;
            System.arraycopy(hpackEntryArr, start + 1, hpackEntryArr, start + 1 + evicted, this.headerCount);
            this.nextIndex += evicted;
        }
        return evicted;
    }

    public final ByteString getName(int index) throws IOException {
        if (index < 0 || index > StaticHeaderTable.entries.length - 1) {
            // With N static entries, index N maps to the newest dynamic entry at nextIndex + 1,
            // and higher indexes map to older entries.
            int tableIndex = this.nextIndex + 1 + (index - StaticHeaderTable.entries.length);
            if (tableIndex >= 0 && tableIndex <= this.table.length - 1) {
                HpackEntry hpackEntry = this.table[tableIndex];
                return hpackEntry.name;
            }
            // The message gives the index 1-based.
            throw new IOException("Header index too large " + (index + 1));
        }
        return StaticHeaderTable.entries[index].name;
    }

    public final void insert(HpackEntry hpackEntry) {
        this.headerList.add(hpackEntry);
        int size = hpackEntry.size;
        int max = this.maxTableByteCount;
        // An entry larger than the whole budget empties the table and is not stored.
        if (size > max) {
            ArrayUtilsKt.fill(this.table, null);
            this.nextIndex = this.table.length - 1;
            this.headerCount = 0;
            this.tableByteCount = 0;
            return;
        }
        // Example: with a budget of 4096, 4000 bytes held and a 200-byte entry, entries are
        // evicted until at least 104 bytes are freed.
        evict((this.tableByteCount + size) - max);
        int newCount = this.headerCount + 1;
        HpackEntry[] hpackEntryArr = this.table;
        if (newCount > hpackEntryArr.length) {
            HpackEntry[] hpackEntryArr2 = new HpackEntry[hpackEntryArr.length * 2];
            // Old entries move into the upper half, and nextIndex becomes the top slot of the
            // empty lower half; the old length is read before table is reassigned.
            System.arraycopy(hpackEntryArr, 0, hpackEntryArr2, hpackEntryArr.length, hpackEntryArr.length);
            this.nextIndex = this.table.length - 1;
            this.table = hpackEntryArr2;
        }
        int index = this.nextIndex;
        this.nextIndex = index - 1;
        this.table[index] = hpackEntry;
        this.headerCount++;
        this.tableByteCount += size;
    }

    public final ByteString readString() throws EOFException {
        MediaSource mediaSource = this.source;
        int b = mediaSource.readByte() & 255;
        boolean huffmanEncoded = (b & 128) == 128;
        long length = readInt(b, 127);
        if (!huffmanEncoded) {
            return mediaSource.readByteString(length);
        }
        SourceBuffer sourceBuffer = new SourceBuffer();
        HuffmanNode root = Huffman.root;
        HuffmanNode node = root;
        int accumulator = 0;
        int bitCount = 0;
        for (long j = 0; j < length; j++) {
            int byteIn = mediaSource.readByte() & 255;
            accumulator = (accumulator << 8) | byteIn;
            bitCount += 8;
            // Walks the Huffman tree one full byte at a time.
            while (bitCount >= 8) {
                HuffmanNode[] children = (HuffmanNode[]) node.children;
                // Picks the child from the top 8 unconsumed bits.
                node = children[(accumulator >>> (bitCount - 8)) & 255];
                if (node.children == null) {
                    sourceBuffer.writeByte(node.symbol);
                    // A leaf consumes only its own code length, leaving the rest of those bits for
                    // the next symbol.
                    bitCount -= node.terminalBits;
                    node = root;
                } else {
                    bitCount -= 8;
                }
            }
        }
        // Decodes the remaining bits that do not fill a whole byte.
        while (bitCount > 0) {
            HuffmanNode[] children = (HuffmanNode[]) node.children;
            // Left-aligns the leftover bits into an 8-bit lookup index.
            HuffmanNode child = children[(accumulator << (8 - bitCount)) & 255];
            int bits = child.terminalBits;
            // Leftover bits that do not complete a code are dropped.
            if (child.children != null || bits > bitCount) {
                break;
            }
            sourceBuffer.writeByte(child.symbol);
            bitCount -= bits;
            node = root;
        }
        return sourceBuffer.readByteString(sourceBuffer.size);
    }

    /**
     * A prefix below the mask is the value itself; otherwise 7-bit groups follow, lowest first,
     * until a byte with a clear high bit. Example with mask 31: bytes 31, 154 and 10 give 31 + 26
     * + (10 << 7) = 1337.
     */
    public final int readInt(int firstByte, int prefixMask) throws EOFException {
        int value = firstByte & prefixMask;
        if (value < prefixMask) {
            return value;
        }
        int shift = 0;
        while (true) {
            byte readByte = this.source.readByte();
            int unsignedByte = readByte & 255;
            if ((readByte & 128) == 0) {
                return prefixMask + (unsignedByte << shift);
            }
            prefixMask += (readByte & 127) << shift;
            shift += 7;
        }
    }
}
