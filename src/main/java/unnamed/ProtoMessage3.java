/*
 * A protocol-buffer-style message with a one-of slot (valueCase and value) whose case 2 holds a
 * SubMessage. A shared default instance is registered with the base class. parseFrom decodes bytes
 * against that instance, and getSubMessage reads the slot.
 */
package unnamed;

public final class ProtoMessage3 extends ProtoMessageBase {
    private static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();

    static {
        // DEFAULT_INSTANCE is declared above this block, so it is already built when registered.
        ProtoMessageBase.registerDefault(ProtoMessage3.class, DEFAULT_INSTANCE);
    }

    private int valueCase = 0;
    private Object value;

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one: 1 gives the byte 1, 3 the message info and 4 a new empty
        // message. 5 gives a wrapper of the default and 6 the default itself. Other codes,
        // including 2, reach throw null and raise a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoImpl(DEFAULT_INSTANCE, "", new Object[]{"", "", SubMessage.class});
            case 3:
                return new ProtoMessage3();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public static ProtoMessage3 parseFrom(byte[] data) throws ProtoParseException {
        return (ProtoMessage3) ProtoMessageBase.parseBytes(DEFAULT_INSTANCE, data);
    }

    public final SubMessage getSubMessage() {
        // Any case other than 2 returns SubMessage's default instance instead of value.
        if (this.valueCase == 2) return (SubMessage) this.value;
        return SubMessage.defaultInstance();
    }
}
