/*
 * A lite protocol-buffer-style message with two strings, two lists and a bit field. dynamicMethod
 * maps each code through StringUtils3.ordinal and returns the flag byte, message info, a new
 * instance, a builder, the default instance or a shared parser.
 */
package unnamed;

public final class ProtoSettings2 extends LiteMessageBase {
    private static final ProtoSettings2 DEFAULT_INSTANCE = new ProtoSettings2();
    private static volatile MessageParser PARSER;

    static {
        LiteMessageBase.registerDefault(ProtoSettings2.class, DEFAULT_INSTANCE);
    }

    private String name = "";
    private ProtoList2 tags = ProtoArrayList.empty;
    /**
     * values starts as the same empty list object as tags, because field initializers run in order
     * and tags is already set.
     */
    private ProtoList2 values = tags;
    private String extra = "";
    private int bitField;

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase instance) {
        int opType = StringUtils3.ordinal(method);
        switch (opType) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoSettings2();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read without a lock, then again
                // inside the class lock, so only one LazyParser is ever stored even when threads
                // race.
                MessageParser p = PARSER;
                if (p == null) {
                    synchronized (ProtoSettings2.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            default:
                // Ordinals other than 0 and 2 to 6 reach throw null, which raises a
                // NullPointerException.
                throw null;
        }
    }
}
