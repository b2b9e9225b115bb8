/*
 * Generated message holding one boolean flag, with a default instance registered when the class
 * loads. dynamicMethod returns, by operation ordinal, an initialization marker, message info, a
 * new instance, a builder, the default instance or a shared parser.
 */
package unnamed;

public final class FlagProto extends GeneratedMessage {

    private static final FlagProto DEFAULT_INSTANCE = new FlagProto();
    private static volatile MessageParser PARSER;
    private boolean enabled;

    static {
        GeneratedMessage.registerDefaultInstance(FlagProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage messageLite) {
        // Ordinals 0 and 2 to 6 are handled; every other value reaches the default and throws a
        // NullPointerException.
        switch (StringUtils3.ordinalOf(method)) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {""};
                FlagProto defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new FlagProto();
            }
            case 4: {
                return new ProtoBuilder3(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // PARSER is checked again under the class lock, so only one LazyParser is ever
                // published.
                MessageParser defaultParser = PARSER;
                if (defaultParser == null) {
                    synchronized (FlagProto.class) {
                        defaultParser = PARSER;
                        if (defaultParser == null) {
                            defaultParser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = defaultParser;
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
