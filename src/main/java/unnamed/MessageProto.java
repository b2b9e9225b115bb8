/*
 * Protocol-buffer-style message with a header, name, metadata, author, details and a string list.
 * Each static setter stores its field and sets a presence bit: header 1, name 2, metadata 4,
 * author 8, details 16. The list is copy-on-write, and dynamicMethod answers framework requests
 * from the default instance built in the static block.
 */
package unnamed;

public final class MessageProto extends ProtoMessageBase {
    private static final MessageProto DEFAULT_INSTANCE;
    private Header header;
    private int bitField;
    private Metadata metadata;
    private MessageAuthor author;
    private MessageDetails details;
    private String name = "";
    private ItemList items = ProtoLists.EMPTY_LIST;

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.newMutableCopy();
    }

    public static void addItem(MessageProto messageProto, String str) {
        // Throws NullPointerException for a null item before the list is touched.
        str.getClass();
        ItemList itemList = messageProto.items;
        // An immutable list is replaced by a mutable copy with twice its size as capacity, e.g.
        // size 3 gives 6. An empty list gives capacity 0.
        if (!((MutableFlagList) itemList).mutable) {
            int size = itemList.size();
            messageProto.items = itemList.mutableCopyWithCapacity(size + size);
        }
        messageProto.items.add(str);
    }

    public static void setName(MessageProto messageProto, String str) {
        messageProto.bitField |= 2;
        messageProto.name = str;
    }

    public static void setDetails(MessageProto messageProto, MessageDetails messageDetails) {
        messageProto.details = messageDetails;
        messageProto.bitField |= 16;
    }

    public static void setAuthor(MessageProto messageProto, MessageAuthor messageAuthor) {
        messageProto.author = messageAuthor;
        messageProto.bitField |= 8;
    }

    public static void setHeader(MessageProto messageProto, Header header) {
        messageProto.header = header;
        messageProto.bitField |= 1;
    }

    public static void setMetadata(MessageProto messageProto, Metadata metadata) {
        messageProto.metadata = metadata;
        messageProto.bitField |= 4;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Arguments 1, 3, 4, 5 and 6 are handled. Any other value, including 2, throws a
        // NullPointerException through throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new MessageProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // The default instance must exist before newBuilder or dynamicMethod run, so it is created
        // and registered when the class loads.
        MessageProto defaultInstance = new MessageProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(MessageProto.class, defaultInstance);
    }
}
