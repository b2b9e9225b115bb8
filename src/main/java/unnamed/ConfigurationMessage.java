/*
 * A generated message holding a timestamp and five list fields; the constructor starts every list
 * at an empty list constant so none is null. The static block creates and registers the default
 * instance, which handleOperation returns directly or uses to build the builder, the parser and
 * the message info.
 */
package unnamed;

public final class ConfigurationMessage extends GeneratedMessage {
    private static final ConfigurationMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private long timestamp;
    private ProtoList entries;
    private ProtoList2 firstList;
    private ProtoList2 secondList;
    private ProtoList2 thirdList;
    private ProtoList2 fourthList;

    public ConfigurationMessage() {
        // The same empty ProtoList2 constant is shared by all four ProtoList2 fields of a fresh
        // instance.
        ProtoList ext1 = ProtoUtil.EMPTY;
        ProtoList2 ext2 = ProtoLists.EMPTY;
        this.entries = ext1;
        this.firstList = ext2;
        this.secondList = ext2;
        this.thirdList = ext2;
        this.fourthList = ext2;
    }

    static {
        ConfigurationMessage message = new ConfigurationMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.registerDefaultInstance(ConfigurationMessage.class, message);
    }

    @Override
    public final Object handleOperation(int i, GeneratedMessage message) {
        switch (StringUtils3.operationIndex(i)) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ConfigurationMessage();
            }
            case 4: {
                return new ConfigBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            // The parser is created once, lazily; re-reading the volatile field inside the class
            // lock stops two racing threads from each creating one.
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigurationMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }
}
