/*
 * Holds a protobuf-lite style message with an optional page sub-message and an integer page
 * number, registered with GeneratedMessage through a shared default instance. Parsing and builder
 * creation both start from that default instance. The message runtime reaches construction,
 * builders and the parser through dynamicMethod. The parser is created lazily, once, and cached in
 * a volatile static.
 */
package unnamed;

public final class CacheEntryProto extends GeneratedMessage {
    private static volatile MessageParser PARSER;
    /**
     * Field initializers run in textual order, so DEFAULT_INSTANCE already exists when the static
     * block below registers it.
     */
    private static final CacheEntryProto DEFAULT_INSTANCE = new CacheEntryProto();
    /**
     * Bit 1 records that a page was set; setPage sets it, while setPageNumber changes no bit.
     */
    private int bitField0;
    private EmptyProtoMessage page;
    private int pageNumber;

    static {
        GeneratedMessage.registerDefault(CacheEntryProto.class, DEFAULT_INSTANCE);
    }

    public static CacheEntryProto parseFrom(MessageInput input, ExtensionLookup extensions) {
        return (CacheEntryProto) GeneratedMessage.parseMessage(DEFAULT_INSTANCE, input, extensions);
    }

    public static CacheEntryProtoBuilder newBuilder() {
        return (CacheEntryProtoBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public final EmptyProtoMessage getPage() {
        EmptyProtoMessage emptyProtoMessage = this.page;
        // getPage never returns null: an unset page falls back to EmptyProtoMessage's default
        // instance.
        return emptyProtoMessage == null ? EmptyProtoMessage.getDefaultInstance() : emptyProtoMessage;
    }

    public final int getPageNumber() {
        return this.pageNumber;
    }

    public final void setPage(EmptyProtoMessage emptyProtoMessage) {
        this.page = emptyProtoMessage;
        this.bitField0 |= 1;
    }

    public final void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    // Answers the message runtime's requests, selected by method ordinal.
    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int method, GeneratedMessage message) {
        switch (StringUtils3.methodOrdinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new CacheEntryProto();
            case 4:
                return new CacheEntryProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // This is double-checked locking: the volatile read skips the lock once the parser
                // exists, and the second read under the class lock keeps two racing threads from
                // each building a parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (CacheEntryProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
