/*
 * A message class in the protobuf lite style, with one int field, one boolean field and three
 * string fields. Its generic behaviour goes through dispatchMethod, which maps a method code
 * through ProtoMethods.ordinalOf. The answers it can return are an initialized flag, schema info,
 * a new instance, a builder, the shared default instance or a lazily built parser. The static
 * block registers the default instance with the base class, so lookups by class find it.
 */
package unnamed;

public final class EmailPrefsMessage extends ProtoLiteMessage {
    /**
     * The field is volatile so that a parser published by one thread is fully visible to the
     * others.
     */
    private static volatile MessageParser defaultParser;
    private static final EmailPrefsMessage DEFAULT_INSTANCE = new EmailPrefsMessage();
    private int zzc;
    private boolean zzd;
    private String zza = "";
    private String zzb = "";
    private String zze = "";

    static {
        ProtoLiteMessage.registerDefaultInstance(EmailPrefsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, ProtoLiteMessage other) {
        switch (ProtoMethods.ordinalOf(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] info = {"", "", "", "", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", info);
            case 3:
                return new EmailPrefsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parserForType = defaultParser;
                if (parserForType == null) {
                    // Lazily created once, guarded by double-checked locking
                    synchronized (EmailPrefsMessage.class) {
                        parserForType = defaultParser;
                        if (parserForType == null) {
                            parserForType = new InstanceParser(DEFAULT_INSTANCE);
                            defaultParser = parserForType;
                        }
                    }
                }
                return parserForType;
            default:
                // Ordinals that have no case, including 1, throw a NullPointerException.
                throw null;
        }
    }
}
