/*
 * Generated protocol message holding an int version in zza and a list of EntryMessage items in
 * zzb. Builders, parsing and field layout data are served by dynamicMethod, which the
 * GeneratedMessage runtime calls with an operation code. The static block registers the shared
 * default instance so that runtime can find it.
 */
package unnamed;

public final class VersionedEntryList extends GeneratedMessage {

    /**
     * Created lazily on first request in dynamicMethod; volatile so the double-checked
     * initialization publishes it fully.
     */
    private static volatile MessageParser PARSER;
    private static final VersionedEntryList DEFAULT_INSTANCE;
    private int zza;
    private ProtoList2 zzb;

    static {
        VersionedEntryList defaultInstance = new VersionedEntryList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefault(VersionedEntryList.class, defaultInstance);
    }

    public VersionedEntryList() {
        ProtoLists emptyList = ProtoLists.EMPTY;
        this.zza = 0;
        // Starts with the shared empty list, which addEntry replaces before its first add.
        this.zzb = emptyList;
    }

    public static VersionedEntryListBuilder newBuilder() {
        return (VersionedEntryListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setVersion(int version) {
        this.zza = version;
    }

    public final void addEntry(EntryMessage entry) {
        ProtoList2 entries = this.zzb;
        // An immutable list is first copied with double its size as capacity, so 3 entries give
        // room for 6.
        if (!((AbstractProtoList) entries).mutable) {
            int size = entries.size();
            this.zzb = entries.copyWithCapacity(size + size);
        }
        this.zzb.add(entry);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        // Index 0 answers with byte 1, 2 builds the field layout info, 3 a new instance, 4 a
        // builder, 5 the default instance and 6 the parser; any other index reaches throw null,
        // which throws a NullPointerException.
        int index = StringUtils3.toIndex(method);
        switch (index) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objArr = new Object[3];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = EntryMessage.class;
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objArr);

            case 3:
                return new VersionedEntryList();

            case 4:
                return new VersionedEntryListBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                MessageParser
                        parser =
                        PARSER;
                if (parser == null) {
                    synchronized (VersionedEntryList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new LazyParser(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;

            default:
                throw null;
        }
    }
}
