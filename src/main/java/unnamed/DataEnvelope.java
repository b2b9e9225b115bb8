/*
 * Message holding an integer flags field, a byte payload that defaults to empty, and an optional
 * header. getHeader substitutes the header type's default instance when none was set, so callers
 * never get null from it. parseFrom and getDefaultInstance both go through GeneratedMessage using
 * the default instance, and dispatchMethod follows the same table of codes as the other generated
 * messages.
 */
package unnamed;

public final class DataEnvelope extends GeneratedMessage {
    private static final DataEnvelope DEFAULT_INSTANCE;

    public static DataEnvelopeBuilder newBuilder() {
        return (DataEnvelopeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getFlags() {
        return this.flags;
    }

    private int bitField0;
    private int flags;
    /**
     * Starts at ByteString2.EMPTY, so getData never returns null before setData runs.
     */
    private ByteString2 data = ByteString2.EMPTY;
    private AesCmacParams header;

    public final ByteString2 getData() {
        return this.data;
    }

    public final AesCmacParams getHeader() {
        AesCmacParams result = this.header;
        // An unset header reads as the default instance; bit 0 of bitField0, not this result,
        // records whether one was set.
        return result == null
            ? AesCmacParams.getDefaultInstance()
            : result;
    }

    public final void setData(ByteString2 value) {
        // getClass() throws NullPointerException for null, so data cannot become null.
        value.getClass();
        this.data = value;
    }

    public final void setHeader(AesCmacParams value) {
        this.header = value;
        this.bitField0 |= 0x00000001;
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage arg) {
        switch (StringUtils3.ordinal(method)) {
            case 0 : {
                return (byte) 1;
            }
            case 2 :
                return new RawMessageInfo(DEFAULT_INSTANCE,
                    "", new Object[] {"", "", "", ""});
            case 3 :
                return new DataEnvelope();
            case 4 :
                return new DataEnvelopeBuilder(DEFAULT_INSTANCE);
            case 5 :
                return DEFAULT_INSTANCE;
            case 6 :
                // Double-checked locking on the volatile PARSER creates at most one parser.
                MessageParser mp = PARSER;
                if (mp == null) {
                    synchronized (DataEnvelope.class) {
                        mp = PARSER;
                        if (mp == null) {
                            PARSER = mp = new LazyParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return mp;
        }
        // Unmatched ordinals throw NullPointerException.
        throw null;
    }

    public static DataEnvelope parseFrom(
        ByteString2 data, ParseRegistry extensionRegistry
    ) {
        // Parses with the default instance as the prototype and the given registry.
        return (DataEnvelope) GeneratedMessage.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageParser getDefaultInstance() {
        // Despite its name, returns the parser from getParserForType, not an instance.
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile MessageParser PARSER;

    static {
        DEFAULT_INSTANCE = new DataEnvelope();
        GeneratedMessage.registerDefaultInstance(
            DataEnvelope.class, DEFAULT_INSTANCE);
    }
}
