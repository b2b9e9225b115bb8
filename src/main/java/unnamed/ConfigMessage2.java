/*
 * A lite protobuf-style message holding a version, a byte payload and optional ConfigSettings,
 * with one shared default instance. parseFrom, newBuilder and parser all start from
 * DEFAULT_INSTANCE. dynamicMethod answers runtime requests by index: a lazily built parser, the
 * default instance, a builder, a fresh instance or schema info.
 */
package unnamed;

public final class ConfigMessage2
        extends LiteMessage {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private ProtoBytes payload;
    private ConfigSettings settings;
    private int version;

    static {
        // Registering in the static initializer makes the default instance available before any
        // static method of this class can run.
        ConfigMessage2 configMessage2;
        DEFAULT_INSTANCE = configMessage2 = new ConfigMessage2();
        LiteMessage.registerDefaultInstance(ConfigMessage2.class, configMessage2);
    }

    public ConfigMessage2() {
        this.payload = ProtoBytes.EMPTY;
    }

    public static ConfigMessage2 parseFrom(ProtoBytes bytes, ParseRegistry registry) {
        return (ConfigMessage2) LiteMessage.parseMessage(DEFAULT_INSTANCE, bytes, registry);
    }

    public static DelegatingWrapper newBuilder() {
        return (DelegatingWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageParser parser() {
        ConfigMessage2 configMessage2 = DEFAULT_INSTANCE;
        return configMessage2.obtainParser();
    }

    /**
     * Never returns null: an unset settings field yields the ConfigSettings default instance, so
     * only bitField tells unset apart from default.
     */
    public final ConfigSettings getSettings() {
        ConfigSettings result;
        ConfigSettings current;
        ConfigSettings fallback;
        current = this.settings;
        if (current == null) {
            fallback = ConfigSettings.getDefaultInstance();
            result = fallback;
        } else {
            result = current;
        }
        return result;
    }

    public final int getVersion() {
        return this.version;
    }

    public final ProtoBytes getPayload() {
        return this.payload;
    }

    /**
     * Bit 0 of bitField records that settings was set explicitly.
     */
    public final void setSettings(ConfigSettings settings) {
        this.settings = settings;
        this.bitField |= 1;
    }

    public final void setPayload(ProtoBytes payload) {
        // getClass() throws NullPointerException for a null payload, so a null is rejected before
        // the field changes.
        payload.getClass();
        this.payload = payload;
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        switch (StringUtils3.methodIndex(method)) {
            default: {
                throw null;
            }
            case 6: {
                // Double-checked locking on the class. The volatile PARSER is read once without a
                // lock, and only if it is null is a LazyParser built inside the synchronized
                // block, so concurrent callers end up sharing one parser.
                MessageParser parser = PARSER;
                if (parser != null) return parser;
                Class<ConfigMessage2> clazz = ConfigMessage2.class;
                synchronized (clazz) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new LazyParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new DelegatingWrapper(DEFAULT_INSTANCE);
            }
            case 3: {
                return new ConfigMessage2();
            }
            // Case 0 returns byte 1 whatever the field values are.
            case 0: {
                return (byte) 1;
            }
            // Case 2 falls through to build MessageSchemaInfo from the default instance; index 1
            // and any unlisted index reach default and throw.
            case 2: 
        }
        Object[] objects = new Object[]{"", "", "", ""};
        ConfigMessage2 defaultInstance = DEFAULT_INSTANCE;
        return new MessageSchemaInfo(defaultInstance, "", objects);
    }
}
