/*
 * A protocol-buffer style message with a config sub-message and three int fields. One default
 * instance is created and registered when the class loads, and newBuilder and dynamicMethod derive
 * builders, new instances and a parser from it. Kind and status are stored two below their public
 * values. Their setters subtract 2, getKind maps the stored value back itself, and getStatus goes
 * through MiscHelpers.mapStatus. hasConfig reports whether setConfig was called, using bit 0 of
 * bitField.
 */
package unnamed;

public final class ProtoConfigMessage extends GeneratedMessage {

    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    /**
     * Created on first request with double-checked locking. The volatile field makes the finished
     * parser visible to other threads.
     */
    private static volatile MessageParser PARSER;

    private ProtoConfig config;
    private int mode;
    private int kind;
    private int status;
    private int bitField;

    static {
        ProtoConfigMessage defaultInstance = new ProtoConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoConfigMessage.class, defaultInstance);
    }

    public static ProtoConfigMessageBuilder newBuilder() {
        ProtoConfigMessage defaultInstance = DEFAULT_INSTANCE;
        return (ProtoConfigMessageBuilder) defaultInstance.createBuilder();
    }

    public final ProtoConfig getConfig() {
        ProtoConfig config = this.config;
        // Never returns null: an unset config reads as the default instance.
        return config == null ? ProtoConfig.getDefaultInstance() : config;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setConfig(ProtoConfig protoConfig) {
        this.config = protoConfig;
        // Bit 0 records presence for hasConfig, and it is set even when the config passed in is
        // null.
        this.bitField |= 0x1;
    }

    public final void setMode(int modeToSet) {
        this.mode = modeToSet;
    }

    // Stored values 0..3 map to 2..5; anything else falls back to 1
    public final int getKind() {
        int kind = this.kind;
        if (kind == 0) {
            kind = 2;
        } else if (kind == 1) {
            kind = 3;
        } else if (kind != 2) {
            if (kind == 3) {
                kind = 5;
            } else {
                kind = 0;
            }
        } else {
            kind = 4;
        }

        // For example, stored 2 gives 4 and stored 7 gives 1.
        return kind == 0 ? 1 : kind;
    }

    public final int getStatus() {
        int status = MiscHelpers.mapStatus(this.status);
        // A mapStatus result of 0 is reported as 1.
        return status == 0 ? 1 : status;
    }

    public final void setKind(int value) {
        // A value of 1 goes to EnumChecks.reportUnrecognized. Any other public value v is stored
        // as v - 2, so 4 stores 2, which getKind maps back to 4.
        if (value == 1) {
            EnumChecks.reportUnrecognized();
            throw null;
        }
        kind = value - 2;
    }

    public final void setStatus(int statusVal) {
        if (statusVal == 1) {
            EnumChecks.reportUnrecognized();
            throw null;
        }
        // A value of 1 goes to EnumChecks.reportUnrecognized. Otherwise a public 3 stores 1.
        status = statusVal - 2;
    }

    @Override
    public final Object dynamicMethod(int mode, GeneratedMessage subMessage) {
        // The stage selects the result: 0 gives the byte 1, 2 gives message info built from the
        // default instance, 3 a new empty message, 4 a new builder, 5 the default instance and 6
        // the shared parser. Any other stage ends in a throw.
        int stage = StringUtils3.toIndex(mode);
        if (stage != 0) {
            if (stage != 2) {
                if (stage != 3) {
                    if (stage != 4) {
                        if (stage != 5) {
                            if (stage != 6) {
                                throw null;
                            }
                            MessageParser parser0 = PARSER;
                            if (parser0 == null) {
                                synchronized (ProtoConfigMessage.class) {
                                    parser0 = PARSER;
                                    if (parser0 == null) {
                                        parser0 = new LazyParser(DEFAULT_INSTANCE);
                                        PARSER = parser0;
                                    }
                                }
                            }
                            return parser0;
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        return new ProtoConfigMessageBuilder(DEFAULT_INSTANCE);
                    }
                } else {
                    return new ProtoConfigMessage();
                }
            } else {
                Object[] objArr = new Object[]{"", "", "", "", ""};
                ProtoConfigMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            }
        } else {
            return (byte) 1;
        }
    }

    public final boolean hasConfig() {
        return (this.bitField & 0x1) != 0;
    }
}
