/*
 * A generated settings message with a nested settings proto, a limit, a secondary config and a bit
 * field. handleOperation serves the base class by operation index: the default instance, new
 * instances, a builder, a lazily made shared parser, and message info.
 */
package unnamed;

public final class RemoteSettingsMessage
        extends GeneratedMessage {
    private static final RemoteSettingsMessage DEFAULT_INSTANCE;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    private int bitField;
    private ConfigProto settings;
    private int limit;
    private SecondaryConfig config;
    private static volatile MessageParser PARSER;

    public RemoteSettingsMessage() {
        // Because the static block builds DEFAULT_INSTANCE through this constructor, the default
        // instance also has limit 1000.
        this.limit = 1000;
    }

    static {
        RemoteSettingsMessage message = new RemoteSettingsMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.registerDefaultInstance(RemoteSettingsMessage.class, message);
    }

    @Override
    public final Object handleOperation(int i, GeneratedMessage message) {
        switch (StringUtils3.operationIndex(i)) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", EnumValueVerifier.INSTANCE, "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new RemoteSettingsMessage();
            case 4:
                return new RemoteSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // The parser is created once under the class lock, re-checking the volatile field.
                if (parser == null) {
                    synchronized (RemoteSettingsMessage.class) {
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
