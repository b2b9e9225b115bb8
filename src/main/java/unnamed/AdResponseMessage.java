/*
 * Message with an app id string, a byte payload and an enum status. A single default instance is
 * registered statically and acts as the prototype for builders and parsing. dynamicMethod
 * dispatches on an operation ordinal to hand out new instances, builders, schema info or the
 * lazily built parser.
 */
package unnamed;

public final class AdResponseMessage extends GeneratedMessage {
    private static volatile MessageParser parser;
    private static final AdResponseMessage defaultInstance = new AdResponseMessage();
    private String appId_ = "";
    private ByteString2 payload_ = ByteString2.EMPTY;
    private int status_;

    static {
        GeneratedMessage.registerDefaultInstance(AdResponseMessage.class, defaultInstance);
    }

    public static AdResponseMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static AdResponseMessageBuilder newBuilder() {
        return (AdResponseMessageBuilder) defaultInstance.createBuilder();
    }

    /**
     * Parses the whole array against the default instance, then checks the result is initialized
     * before casting it.
     */
    public static AdResponseMessage parseFrom(byte[] bArr, ProtoExtensionRegistry registry) throws ProtoParseException {
        GeneratedMessage message = GeneratedMessage.parsePartialFrom(defaultInstance, bArr, bArr.length, registry);
        GeneratedMessage.checkInitialized(message);
        return (AdResponseMessage) message;
    }

    public String getAppId() {
        return this.appId_;
    }

    public ByteString2 getPayloadBytes() {
        return this.payload_;
    }

    public final void setAppId(String appId) {
        // Calling getClass makes a null argument throw NullPointerException before the field
        // changes.
        appId.getClass();
        this.appId_ = appId;
    }

    public final void setPayload(ByteString2 payload) {
        payload.getClass();
        this.payload_ = payload;
    }

    public int getStatus() {
        // The raw field holds the public value minus 2 (see setStatus); a mapped result of 0 is
        // reported as 1.
        int value = MiscHelpers.toEnumValue(this.status_);
        return value == 0 ? 1 : value;
    }

    public final void setStatus(int status) {
        // 1 is the unrecognized value and cannot be stored
        if (status == 1) {
            ProtoErrors.unrecognizedValue();
            throw null;
        }
        // Stored shifted down by 2: setStatus(2) leaves the default 0, setStatus(5) stores 3.
        this.status_ = status - 2;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage message) {
        // The ordinal selects the operation: 0 returns the initialized flag, 2 schema info, 3 a
        // new instance, 4 a builder, 5 the default instance, 6 the parser; anything else throws.
        int method = StringUtils3.methodOrdinal(i);
        if (method == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (method != 2) {
            if (method == 3) {
                return new AdResponseMessage();
            }
            if (method == 4) {
                return new AdResponseMessageBuilder(defaultInstance);
            }
            if (method == 5) {
                return defaultInstance;
            }
            if (method == 6) {
                // Double-checked locking on the volatile field so concurrent first calls create a
                // single LazyParser.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (AdResponseMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new LazyParser(defaultInstance);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            throw null;
        }
        Object[] objArr = {"", "", ""};
        AdResponseMessage adResponseMessage = defaultInstance;
        return new RawMessageInfo(adResponseMessage, "", objArr);
    }
}
