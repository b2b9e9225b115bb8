/*
 * Message type with a single payload field and a presence bit. The static block creates and
 * registers the default instance, and newBuilder and dispatchMethod build everything from it.
 * dispatchMethod maps the method code through StringUtils3.ordinal to an initialization flag,
 * schema info, a new instance, a builder, the default instance, or one parser created lazily and
 * shared across threads.
 */
package unnamed;

public final class ConfigMessage5 extends GeneratedMessage {
    private static final ConfigMessage5 DEFAULT_INSTANCE;

    public static ConfigMessage5Builder newBuilder() {
        return (ConfigMessage5Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private DeviceInfoMessage payload;

    private int bitField;

    public final void setPayload(DeviceInfoMessage value) {
        this.payload = value;
        // Bit 0 records that payload was set; the setter does not check value.
        this.bitField |= 0x00000001;
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage arg) {
        switch (StringUtils3.ordinal(method)) {
            case 0 : {
                return (byte) 1;
            }
            case 2 :
                return new RawMessageInfo(DEFAULT_INSTANCE,
                    "", new Object[] {"", ""});
            case 3 :
                return new ConfigMessage5();
            case 4 :
                return new ConfigMessage5Builder(DEFAULT_INSTANCE);
            case 5 :
                return DEFAULT_INSTANCE;
            case 6 :
                // Double-checked locking on the volatile PARSER, so concurrent callers create at
                // most one parser.
                MessageParser mp = PARSER;
                if (mp == null) {
                    synchronized (ConfigMessage5.class) {
                        mp = PARSER;
                        if (mp == null) {
                            PARSER = mp = new LazyParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return mp;
        }
        // Any other ordinal, including 1, ends here and throws NullPointerException.
        throw null;
    }

    private static volatile MessageParser PARSER;

    static {
        // Must run before newBuilder or any dispatch, since both read DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new ConfigMessage5();
        GeneratedMessage.registerDefaultInstance(
            ConfigMessage5.class, DEFAULT_INSTANCE);
    }
}
