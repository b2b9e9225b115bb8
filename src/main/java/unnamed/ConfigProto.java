/*
 * Generated message with a shared default instance registered when the class loads. dynamicMethod
 * maps an operation ordinal to a result: an initialization marker, message info built from the
 * default instance, a new empty instance, a builder, the default instance itself, or a parser
 * created once and then reused.
 */
package unnamed;

public final class ConfigProto extends GeneratedMessage {
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();
    public static final int PROTO_VERSION = 1;
    private static volatile MessageParser PARSER;
    private int bitField;
    private int value;

    static {
        GeneratedMessage.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage generatedMessage) {
        // Ordinal 0 returns 1; ordinal 1 and any value above 6 reach the default and throw a
        // NullPointerException.
        switch (StringUtils3.ordinalOf(method)) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", ProtoSyntax.verifier};
                ConfigProto defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new ConfigProto();
            }
            case 4: {
                return new ProtoBuilder2(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile PARSER is read again inside the class lock,
                // so concurrent first calls create only one LazyParser.
                MessageParser defaultParser = ConfigProto.PARSER;
                if (defaultParser == null) {
                    synchronized (ConfigProto.class) {
                        defaultParser = ConfigProto.PARSER;
                        if (defaultParser == null) {
                            defaultParser = new LazyParser(ConfigProto.DEFAULT_INSTANCE);
                            ConfigProto.PARSER = defaultParser;
                        }
                    }
                }
                return defaultParser;
            }
            default:
                throw null;
        }
    }
}
