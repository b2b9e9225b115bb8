/*
 * Holds a message with timing fields, an item list, a name list and a value list, and answers
 * generic requests through dispatch. A single default instance is created and registered when the
 * class loads. Dispatch hands out that instance, a fresh instance, a builder seeded with it,
 * message info or a parser that is built once and shared, and indices without a case throw
 * NullPointerException.
 */
package unnamed;

public final class ProtoMessage6 extends GeneratedMessage {
    private static final ProtoMessage6 DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField0;
    private TimingConfig config;
    private long delay;
    private long interval;
    private ProtoList items;
    private ValueList mapValues;
    private ProtoList2 names;
    private long startTime;
    private int count;
    private boolean enabled;
    private long updateTime;
    private boolean active;
    private long timeout;

    static {
        DEFAULT_INSTANCE = new ProtoMessage6();
        GeneratedMessage.registerDefaultInstance(ProtoMessage6.class, DEFAULT_INSTANCE);
    }

    /**
     * The list fields start as shared empty lists rather than null.
     */
    public ProtoMessage6() {
        items = ProtoUtil.EMPTY;
        names = ProtoLists.EMPTY;
        mapValues = ValueArrayList.EMPTY;
    }

    @Override
    public final Object dispatch(int i, GeneratedMessage obj) {
        switch (StringUtils3.toIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", TimingRecord.class, "", "", "", "", ""});
            case 3:
                return new ProtoMessage6();
            case 4:
                return new ProtoMessage6Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field lets the fast path skip the lock, and
                // the second read inside the lock stops two racing threads from each creating a
                // parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ProtoMessage6.class) {
                        result = parser;
                        if (result == null) {
                            result = new LazyParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }
}
