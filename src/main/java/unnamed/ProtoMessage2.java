package unnamed;

public final class ProtoMessage2
extends ProtoMessageBase {
    private static final ProtoMessage2 DEFAULT_INSTANCE;

    static {
        ProtoMessage2 protoMessage2;
        DEFAULT_INSTANCE = protoMessage2 = new ProtoMessage2();
        ProtoMessageBase.registerDefaultInstance(ProtoMessage2.class, protoMessage2);
    }

    @Override
    public final Object dynamicMethod(int methodId) {
        switch (methodId - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new MessageInfo(ProtoMessage2.DEFAULT_INSTANCE, "\u0004\u0000", null);
            }
            case 3: {
                return new ProtoMessage2();
            }
            case 4: {
                return new ProxyWrapper(ProtoMessage2.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage2.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
