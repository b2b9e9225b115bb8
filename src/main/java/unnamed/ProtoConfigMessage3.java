/*
 * A protobuf-lite style generated message whose fields carry numeric suffixes. The default
 * instance is created and registered when the class loads. dynamicMethod answers runtime requests
 * by method index: message info, a new instance, a builder, the default instance, or a lazily made
 * parser.
 */
package unnamed;

public final class ProtoConfigMessage3 extends GeneratedMessage {
    private static final ProtoConfigMessage3 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private boolean enabled_8;
    private boolean flagA_13;
    private boolean flagB_14;
    private boolean flagC_15;
    private boolean flagD_16;
    private String label_10 = "";
    private ProtoList2 items_9 = ProtoArrayList.EMPTY;
    /**
     * Starts out sharing the same empty list as items_9.
     */
    private ProtoList2 values_17 = items_9;
    private int bitField0;
    private String name_6 = "";
    private String version_7 = "";
    /**
     * mode defaults to 4 rather than 0.
     */
    private int mode_11 = 4;
    private String tag_12 = "";
    private double ratio_18;
    private int level_19;

    static {
        // Registering at class load lets the runtime find the default instance by class.
        ProtoConfigMessage3 defaultInstance = new ProtoConfigMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoConfigMessage3.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // Index 0 returns byte 1, and 2 builds the message info from the default instance; 1 and
        // any unlisted index fall to the default branch.
        switch (StringUtils3.methodIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldKind.DEFAULT, "", "", "", "", "", "", NestedMessage.class, "", "", Cardinality.DEFAULT, "", "", "", ""});
            case 3:
                return new ProtoConfigMessage3();
            case 4:
                return new ConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read avoids the lock once the parser
                // exists, and the second read inside the class lock ensures only one parser is
                // made.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoConfigMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // throw null raises a NullPointerException.
                throw null;
        }
    }
}
