/*
 * A protocol-buffer-style message of three int fields that registers a shared default instance.
 * dynamicMethod takes codes shifted down by one: 1 gives the byte 1 and 3 message info carrying
 * two validators. 4 gives a new instance, 5 a wrapper of the default and 6 the default itself.
 */
package unnamed;

public final class ProtoRecord3 extends ProtoMessageBase {
    private static final ProtoRecord3 DEFAULT_INSTANCE = new ProtoRecord3();
    private int first;
    private int second;
    private int third;

    static {
        ProtoMessageBase.registerDefault(ProtoRecord3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldTypes.validator, "", HandlerQueue.validator});
            case 3:
                return new ProtoRecord3();
            case 4:
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
