/*
 * Parses the string through RangeParser with bounds -366 and 366, stores the array and its length
 * on the builder, and returns 512.
 */
package unnamed;

public final class BitDecodeHandler extends RangeParser {
    @Override
    public final int decode(String byteString, TextBuilder textBuilder) {
        int[] values = RangeParser.parseValues(byteString, -366, 366, false);
        textBuilder.values = values;
        textBuilder.valueCount = textBuilder.values.length;
        return 512;
    }
}
