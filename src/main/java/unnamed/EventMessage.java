/*
 * Defines a message type whose dynamicMethod answers framework requests by ordinal: the shared
 * default instance, a fresh instance, a builder, message info or a lazily made parser. The default
 * instance is registered once when the class loads.
 */
package unnamed;

public final class EventMessage extends GeneratedMessage {
    private static final EventMessage DEFAULT_INSTANCE = new EventMessage();
    private static volatile MessageParser PARSER;
    /**
     * Holds presence flags for the fields below; stringValue starts empty rather than null.
     */
    private int bitField;
    private long longValue;
    private String stringValue = "";

    static {
        GeneratedMessage.registerDefaultInstance(EventMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // The request code i is turned into an ordinal; ordinal 0 returns byte 1, 2 the message
        // info, 3 a new instance, 4 a builder, 5 the default and 6 the parser.
        int ordinal = StringUtils3.ordinalOf(i);
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal == 6) {
                                // Double-checked locking on the volatile PARSER means at most one
                                // LazyParser is created even when threads race; later calls skip
                                // the lock.
                                MessageParser messageParser = PARSER;
                                if (messageParser == null) {
                                    synchronized (EventMessage.class) {
                                        messageParser = PARSER;
                                        if (messageParser == null) {
                                            messageParser = new LazyParser(DEFAULT_INSTANCE);
                                            PARSER = messageParser;
                                        }
                                    }
                                }
                                return messageParser;
                            }
                            // Ordinal 1 and any ordinal above 6 reach this throw, which raises a
                            // NullPointerException.
                            throw null;
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        return new MessageBuilder(DEFAULT_INSTANCE);
                    }
                } else {
                    return new EventMessage();
                }
            } else {
                // The info holds an empty string and three empty strings built around the default
                // instance.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
        } else {
            return (byte) 1;
        }
    }
}
