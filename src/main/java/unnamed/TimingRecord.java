/*
 * Message type holding three long timestamps and a bit field, with one default instance created at
 * class load. v answers requests by ordinal, returning a constant byte 1, message info built from
 * the default instance, a new instance, a builder, the default instance itself, or a shared
 * parser; any other ordinal throws.
 */
package unnamed;

public final class TimingRecord extends yda
{
    private static final TimingRecord DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private long firstTimestamp_;
    private int bitField0_;
    private long secondTimestamp_;
    private long thirdTimestamp_;
    
    @Override
    public final Object v(final int n, final yda message) {
        // Ordinals other than 0 and 2 to 6, including 1, reach the default branch.
        switch (StringUtils3.toOrdinal(n)) {
            default: {
                throw null;
            }

            case 0: {
                return (byte) 1;
            }

            case 2: {
                final Object[] objects = {"", "", "", ""};
                return new gfa(TimingRecord.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new TimingRecord();
            }
            case 4: {
                return new TimingRecordBuilder(TimingRecord.DEFAULT_INSTANCE);
            }
            case 5: {
                return TimingRecord.DEFAULT_INSTANCE;
            }
            case 6: {
                // parser is created lazily with double-checked locking
                MessageParser messageParser = TimingRecord.PARSER;
                // The volatile PARSER lets the unlocked first read see a fully published parser,
                // and the second read under the class lock keeps two threads from both creating
                // one.
                if (messageParser == null) {
                    synchronized (TimingRecord.class) {
                        messageParser = TimingRecord.PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyParser(TimingRecord.DEFAULT_INSTANCE);
                            TimingRecord.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            }
        }
    }
    
    static {
        (DEFAULT_INSTANCE = new TimingRecord()).t(TimingRecord.class, TimingRecord.DEFAULT_INSTANCE);
    }
}
