package unnamed;

import java.io.FileInputStream;
import java.util.Collections;
import java.util.Map;

/**
 * A generated-style message whose only state is a field set, with a shared default instance
 * registered when the class loads. dynamicMethod answers runtime requests by index: status,
 * message info, a new instance, a builder, the default instance, or a lazily created parser.
 * getMutableFieldMap works copy-on-write, and parseFrom reads a stream into a message and checks
 * it.
 */
public final class SettingsMessage2 extends GeneratedMessage {
    private static final SettingsMessage2 defaultInstance;
    /**
     * Created once, on the first parser request, by double-checked locking; volatile makes the
     * published instance visible to other threads.
     */
    private static volatile MessageParser parser;
    private FieldSet fields = FieldSet.EMPTY;

    static {
        SettingsMessage2 settingsMessage = new SettingsMessage2();
        defaultInstance = settingsMessage;
        GeneratedMessage.registerDefault(SettingsMessage2.class, settingsMessage);
    }

    public static SettingsMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage arg) {
        Object obj;
        // Maps the requested method id to a case; case 1 and unknown indexes throw
        // NullPointerException through throw null.
        int value = StringUtils3.toIndex(i);
        switch (value) {
            case 0:
                obj = (byte) 1;
                break;
            case 1:
            default:
                throw null;
            case 2:
                Object[] os = {"", SettingsEntry.DEFAULT};
                SettingsMessage2 defaultInstance2 = defaultInstance;
                obj = new RawMessageInfo(defaultInstance2, "", os);
                break;
            case 3:
                obj = new SettingsMessage2();
                break;
            case 4:
                obj = new SettingsMessage2Builder(defaultInstance);
                break;
            case 5:
                obj = defaultInstance;
                break;
            case 6:
                MessageParser parserInstance = parser;
                if (parserInstance == null) {
                    synchronized (SettingsMessage2.class) {
                        parserInstance = parser;
                        if (parserInstance == null) {
                            parserInstance = new LazyParser(defaultInstance);
                            parser = parserInstance;
                        }
                    }
                }
                return parserInstance;
        }
        return obj;
    }

    public final int getFieldCount() {
        return this.fields.size();
    }

    public final Map getFieldMap() {
        // A read-only view; writes must go through getMutableFieldMap.
        return Collections.unmodifiableMap(this.fields);
    }

    public final FieldSet getMutableFieldMap() {
        FieldSet fields = this.fields;
        // The stored set is replaced by a mutable copy the first time it is requested while not
        // mutable; later calls return that same copy.
        if (!fields.mutable) {
            this.fields = fields.mutableCopy();
        }
        return this.fields;
    }

    public static SettingsMessage2 parseFrom(FileInputStream fileInputStream) {
        SettingsMessage2 defaultInstance2 = defaultInstance;
        CodedInput codedInput = new CodedInput(fileInputStream);
        ExtensionRegistry extensionRegistry = ExtensionRegistry.DEFAULT;
        int flags = MemoryConstants.DEFAULT_FLAGS;
        // Parses into a new message from the default instance with the EMPTY extension registry,
        // then checkInitialized runs before the cast.
        GeneratedMessage message = GeneratedMessage.parsePartial(defaultInstance2, codedInput, ExtensionRegistry.EMPTY);
        GeneratedMessage.checkInitialized(message);
        return (SettingsMessage2) message;
    }
}
