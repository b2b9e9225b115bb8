/*
 * A protobuf-lite style message holding two string fields, both empty by default, and a flags int.
 * The static block builds the shared default instance and registers it with LiteMessage, and
 * parseFrom uses that instance as the prototype when decoding bytes.
 */
package unnamed;

public final class ProtoMessage4 extends LiteMessage {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private int flags;
    private String firstField = "";
    private String secondField = "";

    static {
        ProtoMessage4 protoMessage4 = new ProtoMessage4();
        DEFAULT_INSTANCE = protoMessage4;
        LiteMessage.registerDefault(ProtoMessage4.class, protoMessage4);
    }

    public static ProtoMessage4 parseFrom(byte[] bArr) throws InvalidMessageException {
        return (ProtoMessage4) LiteMessage.parseBytes(DEFAULT_INSTANCE, bArr);
    }

    /**
     * Dispatches on method minus one: 0 returns byte 1, 2 a schema built from the default, 3 a new
     * empty message, 4 a builder and 5 the default itself. Any other value throws
     * NullPointerException.
     */
    @Override // unnamed.LiteMessage
    public final Object newMessageInstance(int method) {
        int i = method - 1;
        if (i != 0) {
            if (i == 2) {
                return new RawMessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            if (i != 3) {
                if (i != 4) {
                    if (i == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    throw null;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new ProtoMessage4();
        }
        return (byte) 1;
    }

    public final String getFirstField() {
        return this.firstField;
    }

    public final String getSecondField() {
        return this.secondField;
    }
}
