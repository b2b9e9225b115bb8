/*
 * A message type with a text field, a list field and a bit field. Its default instance is created
 * and registered when the class loads. dynamicMethod serves the runtime's requests by index: a
 * parser, new instances, a builder, the default instance or schema info.
 */
package unnamed;

public final class ProtoRecord2 extends LiteMessage {

    /**
     * volatile so the double-checked locking in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser parser;

    private static final ProtoRecord2 defaultInstance;

    private int bitField;
    private String text = "";
    /**
     * Starts as the shared empty list, not a fresh list per instance.
     */
    private ProtoList items = ProtoUtil.EMPTY_LIST;

    static {
        ProtoRecord2 instance = new ProtoRecord2();
        defaultInstance = instance;
        // Registration needs defaultInstance to be assigned first, which the line above does.
        LiteMessage.registerDefaultInstance(ProtoRecord2.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage arg) {
        // The incoming number is first mapped through methodIndex; the cases below switch on that
        // mapped index.
        switch (StringUtils3.methodIndex(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 6:
                // Lazily creates the shared parser with double-checked locking.
                MessageParser current = ProtoRecord2.parser;
                if (current == null) {
                    // The second read inside the lock stops two threads from each creating a
                    // parser.
                    synchronized (ProtoRecord2.class) {
                        current = ProtoRecord2.parser;
                        if (current == null) {
                            current = new DefaultParser(defaultInstance);
                            ProtoRecord2.parser = current;
                        }
                    }
                }
                return current;
            case 3:
                return new ProtoRecord2();
            case 4:
                return new ConfigBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 2:
                // Schema info is built on the default instance with three empty object entries.
                Object[] objects = new Object[3];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                return new SchemaInfo(defaultInstance, "", objects);
            default:
                throw null;
        }
    }
}
