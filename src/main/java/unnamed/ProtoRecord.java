/*
 * Protobuf-style message class with one list field. Its dynamicMethod answers the runtime's
 * requests by index, returning an info table, a new instance, a builder, the shared default
 * instance or a lazily built parser.
 */
package unnamed;

public final class ProtoRecord extends MessageBase {

    private static final ProtoRecord DEFAULT_INSTANCE;
    private ProtoList2 items;

    static {
        // The default instance is built once when the class loads and is registered under this
        // class for lookup.
        ProtoRecord protoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = protoRecord;
        MessageBase.registerDefaultInstance(ProtoRecord.class, protoRecord);
    }

    public ProtoRecord() {
        ProtoList2 ProtoList2;
        // The field starts as the shared empty list, never null.
        ProtoList2 = ProtoLists.EMPTY;
        items = ProtoList2;
    }

    @Override
    public final Object dynamicMethod(int i, MessageBase message) {
        // Indexes other than 0, 2, 3, 4, 5 and 6 reach default and throw NullPointerException.
        switch (StringUtils3.toIndex(i)) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {
                        "",
                        ProtoField.class
                };
                return new MessageInfoTable(DEFAULT_INSTANCE, "", objArr);
            }
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the volatile PARSER lets the lock-free read see a fully
                // built parser, and the second check under the class lock stops two threads from
                // each creating one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    Class lockClass = ProtoRecord.class;
                    synchronized (lockClass) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    private static volatile MessageParser PARSER;
}
