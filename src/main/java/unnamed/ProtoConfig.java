/*
 * Protocol-buffer style message holding a byte payload, a status and a label, backed by a shared
 * default instance registered when the class loads. dynamicMethod answers the base class's
 * requests by index, creating instances and builders, returning the default, and lazily building
 * one shared parser. Status is stored two lower than the number the accessors expose.
 */
package unnamed;

public final class ProtoConfig extends ProtoMessageBase {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private ByteString2 payload_ = ByteString2.EMPTY;
    private int status_;
    private String label_ = "";

    static {
        ProtoConfig defaultInstance = new ProtoConfig();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ProtoConfig.class, defaultInstance);
    }

    public static ProtoConfigBuilder newBuilder() {
        return (ProtoConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final ByteString2 getPayload() {
        return this.payload_;
    }

    /**
     * Stored values 0 to 4 map to 2 to 6 and any other stored value maps to 1; e.g.
     * setStatusNumber(1) stores -1 and reads back as 1.
     */
    public final int getStatusNumber() {
        int status = this.status_;
        int k = 2;
        if (status != 0) {
            if (status == 1) {
                k = 3;
            } else if (status == 2) {
                k = 4;
            } else if (status == 3) {
                k = 5;
            } else if (status == 4) {
                k = 6;
            } else {
                k = 0;
            }
        }
        if (k != 0) {
            return k;
        }
        return 1;
    }

    @Override
    public final java.lang.Object dynamicMethod(int i, ProtoMessageBase generatedMessage) {
        int b = MethodIds.toIndex(i);
        if (b == 0) {
            return (byte) 1;
        }
        if (b == 2) {
            Object[] objects = {"", "", ""};
            return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
        }
        if (b != 3) {
            if (b == 4) {
                return new ProtoConfigBuilder(DEFAULT_INSTANCE);
            }
            if (b == 5) {
                return DEFAULT_INSTANCE;
            }
            if (b != 6) {
                // Indexes other than 0, 2, 3, 4, 5 and 6 throw NullPointerException.
                throw null;
            }
            MessageParser parser = PARSER;
            if (parser != null) {
                return parser;
            }
            // Double-checked locking on the volatile field makes every caller get the same parser.
            synchronized (ProtoConfig.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new LazyParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
            return parser;
        }
        return new ProtoConfig();
    }

    public final void setLabel(String str) {
        // Dereferencing rejects null with NullPointerException before the field changes;
        // setPayload does the same.
        str.getClass();
        this.label_ = str;
    }

    public final void setPayload(ByteString2 value) {
        value.getClass();
        this.payload_ = value;
    }

    public final void setStatusNumber(int i) {
        this.status_ = i - 2;
    }
}
