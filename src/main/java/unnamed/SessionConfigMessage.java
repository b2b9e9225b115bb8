/*
 * Defines a generated message holding a config sub-message and two timestamp fields, with one
 * shared default instance that the static block registers. dynamicMethod answers the message
 * runtime's requests. The ordinal derived from its int argument selects whether to return a new
 * instance, a builder, the default instance, message info or the parser. The parser is created
 * lazily and shared.
 */
package unnamed;

public final class SessionConfigMessage
        extends GeneratedMessage {
    private static final SessionConfigMessage DEFAULT_INSTANCE = new SessionConfigMessage();
    /**
     * Written at most once, under the class lock in dynamicMethod; volatile lets the unlocked
     * first read see a fully built parser.
     */
    private static volatile MessageParser PARSER;
    private ConfigMessage config_;
    private long createdAtMillis_;
    private int bitField0_;
    private long updatedAtMillis_;
    private ByteString2 unknownFields = ByteString2.EMPTY;

    static {
        // Registration runs once, when the class is initialized.
        GeneratedMessage.registerDefaultInstance(
                SessionConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static SessionConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ByteString2 getUnknownFields() {
        return this.unknownFields;
    }

    public long getUpdatedAtMillis() {
        return this.updatedAtMillis_;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage message) {
        // The switch uses the ordinal computed from i, not i itself; ordinal 1 and any ordinal
        // past 6 reach the throw below.
        switch (StringUtils3.ordinalOf(i)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[5];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                String info = "";
                return new RawMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            case 3:
                // Every call returns a distinct new message, not the default instance.
                return new SessionConfigMessage();
            case 4:
                // Each call yields a fresh builder seeded with the default instance.
                return new ConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // The second check inside the lock stops two threads that both saw null from each
                // creating a parser.
                if (parser == null) {
                    synchronized (SessionConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        // Throwing null raises a NullPointerException for any unhandled ordinal.
        throw null;
    }

    public ConfigMessage getConfig() {
        ConfigMessage config = this.config_;
        // An unset config reads as ConfigMessage's default instance instead of null.
        if (config == null)
            config = ConfigMessage.getDefaultInstance();
        return config;
    }
}
