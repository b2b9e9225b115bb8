/*
 * A lite message with a boolean flag and an integer count, where each field has its own presence
 * bit in bitField. One default instance, created and registered with LiteMessage when the class
 * loads, backs newBuilder, the lazily built parser and the schema info that dynamicMethod returns.
 */
package unnamed;

public final class FlagSettings extends LiteMessage {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    private static final FlagSettings DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Bit 1 marks enabled as set and bit 2 marks count; the setters only OR their bit in, so
     * nothing here ever clears a bit.
     */
    private int bitField;
    private int count;
    private boolean enabled;

    static {
        FlagSettings flagSettings = new FlagSettings();
        DEFAULT_INSTANCE = flagSettings;
        // Registration happens at class load, before any builder or parser reads DEFAULT_INSTANCE.
        LiteMessage.registerDefaultInstance(FlagSettings.class, flagSettings);
    }

    public static FlagSettingsBuilder newBuilder() {
        return (FlagSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setEnabled(boolean value) {
        this.bitField |= 1;
        this.enabled = value;
    }

    public final void setCount(int value) {
        this.bitField |= 2;
        this.count = value;
    }

    // Dispatches on the ordinal of the requested message operation.
    @Override
    public final Object dynamicMethod(int method, LiteMessage p) {
        Object[] objects;
        // Ordinal 0 returns the byte 1, 6 the shared parser, 5 the default instance, 2 the schema
        // info, 3 a new empty message and 4 a new builder; ordinal 1 and any other value fall
        // through to the throw.
        switch (StringUtils3.toOrdinal(method)) {
            case 0:
                return (byte) 1;
            case 6:
                MessageParser p2 = PARSER;
                // PARSER is volatile and checked again under the class lock, so concurrent first
                // calls create only one parser.
                if (p2 == null) {
                    Class cls = FlagSettings.class;
                    synchronized (cls) {
                        p2 = PARSER;
                        if (p2 == null) {
                            p2 = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = p2;
                        }
                    }
                }
                return p2;
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                objects = new Object[]{"", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FlagSettings();
            case 4:
                return new FlagSettingsBuilder(DEFAULT_INSTANCE);
        }
        // throw null raises a NullPointerException for ordinals with no case.
        throw null;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
