/*
 * Protobuf-lite style message with a single int version field. A default instance is registered at
 * class load and backs newBuilder and getDefaultInstance. The runtime reaches everything else
 * through dispatchMethod, which maps an operation index to a result.
 */
package unnamed;

public final class EmptyProtoMessage extends GeneratedMessage {
    private final static EmptyProtoMessage defaultInstance;
    private static volatile MessageParser parser;
    private int version;
    
    static {
        defaultInstance = new EmptyProtoMessage();
        GeneratedMessage.registerDefaultInstance(EmptyProtoMessage.class, defaultInstance);
    }

    public static NestedWrapper newBuilder() {
        return (NestedWrapper) defaultInstance.createBuilder();
    }

    public static EmptyProtoMessage getDefaultInstance() {
        return defaultInstance;
    }

    public final void setVersion(int i) {
        this.version = i;
    }

    @Override
    public final Object dispatchMethod(int i, GeneratedMessage generatedMessage) {
        // Index 0 answers with 1; 3 and 4 give a new message and a new NestedWrapper builder; 5
        // gives the shared default and 6 the parser. Unlisted indexes reach throw null, which
        // raises NullPointerException.
        switch (StringUtils3.toMethodIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{""});
            case 3:
                return new EmptyProtoMessage();
            case 4:
                return new NestedWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock keeps concurrent first callers from creating
                // two LazyParsers.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (EmptyProtoMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new LazyParser(defaultInstance);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public final int getVersion() {
        return version;
    }
    
}
