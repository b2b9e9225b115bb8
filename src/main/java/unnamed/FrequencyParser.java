/*
 * Parses a recurrence rule FREQ value by looking it up in TextBuilder's frequency table. A match
 * is stored on the builder, and an unknown name raises RecurrenceFormatException.
 */
package unnamed;

public final class FrequencyParser extends RulePartParser {
    @Override // unnamed.RulePartParser
    public final int parseFrequency(String str, TextBuilder textBuilder) {
        Integer num = (Integer) TextBuilder.FREQUENCY_VALUES.get(str);
        if (num == null) {
            throw new RecurrenceFormatException("Invalid FREQ value: ".concat(str));
        }
        textBuilder.frequency = num;
        return 1;
    }
}
