/*
 * A generated message with a version number and an optional nested config message. A single
 * default instance, registered in the static block, backs parsing, builder creation and the
 * operation handler. setConfig records presence in a bit field, and handleOperation maps an
 * operation index to the object the base class asks for.
 */
package unnamed;

public final class ConfigMessage6 extends GeneratedMessage {
    private static final ConfigMessage6 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private int version;
    private ConfigDataMessage config;

    static {
        ConfigMessage6 message = new ConfigMessage6();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.registerDefaultInstance(ConfigMessage6.class, message);
    }

    public static ConfigMessage6 parseFrom(ByteString2 byteString2, ExtensionLookup registry) {
        return (ConfigMessage6) GeneratedMessage.parseMessage(DEFAULT_INSTANCE, byteString2, registry);
    }

    public static ConfigMessage6Builder newBuilder() {
        return (ConfigMessage6Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getVersion() {
        return version;
    }

    public final ConfigDataMessage getConfig() {
        ConfigDataMessage value = config;
        // An unset config reads as the nested type's default instance, never null.
        return value == null ? ConfigDataMessage.getDefaultInstance() : value;
    }

    public final void setConfig(ConfigDataMessage value) {
        config = value;
        // Bit 0 of bitField marks config as set; getConfig does not consult it.
        bitField |= 1;
    }

    @Override
    public final Object handleOperation(int i, GeneratedMessage message) {
        switch (StringUtils3.operationIndex(i)) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ConfigMessage6();
            case 4:
                return new ConfigMessage6Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: the volatile field plus the class lock ensure only
                    // one parser is created even when threads race on first use.
                    synchronized (ConfigMessage6.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(DEFAULT_INSTANCE);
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
