/*
 * Lite protocol buffer message with one string and three int fields, whose runtime hooks are all
 * answered by a single dispatch method keyed on the requested operation.
 */
package unnamed;

public final class ConfigMessage4 extends GeneratedMessageLite {
    private static volatile MessageParser PARSER;
    private static final ConfigMessage4 RX_DEFAULT_INSTANCE = new ConfigMessage4();
    private int zza;
    private int zzc;
    private int zzd;
    private String zzb = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage4.class, RX_DEFAULT_INSTANCE);
    }

    @Override
    public final Object handleMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // Returns, by operation, an initialized flag, the field layout description, a new message,
        // a builder, the shared default instance or the parser. Any other operation throws a
        // NullPointerException.
        switch (MethodKind.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", FieldVerifiers.VERIFIER, ""};
                ConfigMessage4 defaultInstance = RX_DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new ConfigMessage4();
            case 4:
                return new MessageBuilder(RX_DEFAULT_INSTANCE);
            case 5:
                return RX_DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field makes every thread get the same
                // parser, and at most one is created.
                MessageParser parser = PARSER;
                if (parser == null) {
                    MessageParser parser2;
                    synchronized (ConfigMessage4.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new LazyParser(RX_DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                    return parser2;
                }
                return parser;
            default:
                throw null;
        }
    }
}
