/*
 * Parses a VVC decoder configuration record into initialization data, a NAL length size, a codec
 * string and a bit-depth based value. The parser reads an optional profile, tier and level block.
 * It then walks the parameter-set arrays twice: once to size a buffer and once to copy each unit
 * behind a four-byte start code. Reading past the end is reported as malformed data.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class VvcConfig {
    public final Object codecString;
    public final List initializationData;
    public final int headerLength;
    public final int nalLengthSize;

    public VvcConfig(ReadOnlyList initializationData, int nalLengthSize, String codecString, int headerLength) {
        this.initializationData = initializationData;
        this.nalLengthSize = nalLengthSize;
        this.codecString = codecString;
        this.headerLength = headerLength;
    }

    /**
     * This constructor stores a details object where the other stores the codec string, so that
     * field is typed Object and holds either one.
     */
    public VvcConfig(int nalLengthSize, ArrayList initializationData, int headerLength, ConfigDetails details) {
        this.nalLengthSize = nalLengthSize;
        this.initializationData = initializationData;
        this.headerLength = headerLength;
        this.codecString = details;
    }

    public static VvcConfig parse(ParsableBytes reader) throws MalformedDataException {
        try {
            if (reader.readInt() != 0) {
                throw MalformedDataException.create(null, "Unsupported VVC version");
            }
            int header = reader.readUnsignedByte();
            // The low bit flags the optional block, and the bits above hold the length size minus
            // one. For example, header 7 gives flag 1 and value 3, so units use 4-byte lengths.
            int lengthSizeMinusOne = header >> 1;
            String tierSuffix = "";
            int bitDepthValue;
            int profileIdc;
            int levelIdc;
            if ((header & 1) != 0) {
                reader.skipBytes(1);
                // Only the low three bits of this shifted byte are used below, as the sublayer
                // count.
                int sublayerByte = reader.readUnsignedByte() >> 4;
                bitDepthValue = reader.readUnsignedByte() >> 5;
                // The low six bits give how many constraint bytes to skip after the level.
                int constraintInfoLength = reader.readUnsignedByte() & 63;
                int profileByte = reader.readUnsignedByte();
                profileIdc = profileByte >> 1;
                if ((profileByte & 1) != 0) {
                    tierSuffix = "";
                }
                levelIdc = reader.readUnsignedByte();
                reader.skipBytes(constraintInfoLength);
                int sublayerCount = sublayerByte & 7;
                // With more than one sublayer a flag byte follows, and each set bit from the top,
                // one per extra sublayer, adds one byte to skip.
                if (sublayerCount > 1) {
                    int sublayerFlags = reader.readUnsignedByte();
                    for (int k = 0; k < sublayerCount - 1; k++) {
                        if (((sublayerFlags >> (7 - k)) & 1) != 0) {
                            reader.skipBytes(1);
                        }
                    }
                }
                reader.skipBytes(reader.readUnsignedByte() * 4);
                reader.skipBytes(6);
            } else {
                // Without the block, profile, level and bit depth stay zero, so the stored
                // bit-depth value becomes 8.
                bitDepthValue = 0;
                levelIdc = 0;
                profileIdc = 0;
            }
            int arrayCount = reader.readUnsignedByte();
            // The start is remembered so that the second pass can reread the same arrays after the
            // sizing pass.
            int startPosition = reader.position;
            int totalLength = 0;
            for (int arrayIndex = 0; arrayIndex < arrayCount; arrayIndex++) {
                int nalType = reader.readUnsignedByte() & 31;
                // types 12 and 13 carry a single NAL unit without a count
                int nalCount = nalType != 13 && nalType != 12 ? reader.readUnsignedShort() : 1;
                for (int nalIndex = 0; nalIndex < nalCount; nalIndex++) {
                    int nalLength = reader.readUnsignedShort();
                    // Each unit adds its length plus four bytes for the start code, so units of 10
                    // and 20 bytes need 38 in total.
                    totalLength = nalLength + 4 + totalLength;
                    reader.skipBytes(nalLength);
                }
            }
            reader.setPosition(startPosition);
            byte[] bArr = new byte[totalLength];
            int offset = 0;
            for (int arrayIndex = 0; arrayIndex < arrayCount; arrayIndex++) {
                int nalType = reader.readUnsignedByte() & 31;
                int nalCount = nalType != 13 && nalType != 12 ? reader.readUnsignedShort() : 1;
                for (int nalIndex = 0; nalIndex < nalCount; nalIndex++) {
                    int nalLength = reader.readUnsignedShort();
                    System.arraycopy(NalUnits.START_CODE, 0, bArr, offset, 4);
                    offset += 4;
                    reader.readBytes(offset, nalLength, bArr);
                    offset += nalLength;
                }
            }
            Locale locale = Locale.US;
            // The length size keeps two bits before adding one, so it ranges from 1 to 4; the last
            // value is the bit-depth field plus 8.
            return new VvcConfig(ReadOnlyLists.of(bArr), (lengthSizeMinusOne & 3) + 1, "" + profileIdc + "." + tierSuffix + levelIdc, bitDepthValue + 8);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw MalformedDataException.create(e, "Error parsing VVC configuration");
        }
    }
}
