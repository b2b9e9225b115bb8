/*
 * Declares a protobuf-lite message with two private int fields. Its default instance is registered
 * with ProtoMessageBase when the class loads, and dynamicMethod answers numbered requests.
 */
package unnamed;

public final class ProtoMessageLite extends ProtoMessageBase
{
    private static final ProtoMessageLite DEFAULT_INSTANCE = new ProtoMessageLite();
    private int zzd;
    private int zze;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoMessageLite.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes shift down by one: 1 gives byte 1, 3 gives MessageInfo, 4 a new instance, 5 a
        // DefaultWrapper, 6 the default; 2 throws NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                {
                    Object[] objects = {"", ""};
                    ProtoMessageLite defaultInstance = DEFAULT_INSTANCE;
                    return new MessageInfo(defaultInstance, "", objects);
                }
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new DefaultWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
