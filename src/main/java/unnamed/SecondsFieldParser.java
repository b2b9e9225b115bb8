/*
 * Parses a field into values limited to 0 through 59 and stores both the values and their count.
 */
package unnamed;

public final class SecondsFieldParser extends FieldParser {
    @Override
    public final int parse(String str, TextBuilder builder) {
        builder.valueCount = (builder.values = FieldParser.parseValues(str, 0, 59, true)).length;
        return 16;
    }
}
