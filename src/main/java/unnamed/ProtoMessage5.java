/*
 * Protocol-buffer message with config and stats fields; dynamicMethod answers the runtime's
 * numbered requests with a constant byte, schema info, a new instance, a builder or the shared
 * default instance.
 */
package unnamed;

public final class ProtoMessage5 extends ProtoMessageBase {
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private ProtoRecord3 config;
    private ProtoStats stats;
    private int bitField;

    @Override
    public final Object dynamicMethod(int i) {
        // The request number is shifted down by one, so request 1 yields the byte 1 and request 6
        // the default instance.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage5();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // The default instance is created and registered with ProtoMessageBase once, when the
        // class is initialised.
        ProtoMessage5 protoMessage5 = new ProtoMessage5();
        DEFAULT_INSTANCE = protoMessage5;
        ProtoMessageBase.registerDefault(ProtoMessage5.class, protoMessage5);
    }
}
