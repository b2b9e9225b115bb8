/*
 * Message type built on yda, with a flags word, a list of entries and three int settings; entries
 * start as the shared empty list. Its v method answers several requests chosen by dispatchKind,
 * returning a byte, a gfa, a new instance, a ProtoWrapper, the shared default instance or a lazily
 * built parser.
 */
package unnamed;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProtoConfigMessage2 extends yda {

    private int flags;
    private ProtoList2 entries;
    private int maxRetries;
    private int intervalMillis;
    private int timeoutMillis;
    // 默认实例
    private static final ProtoConfigMessage2 defaultInstance;
    private static volatile MessageParser parser;

    public ProtoConfigMessage2() {
        // 默认值
        this.entries = ProtoLists.EMPTY;
    }

    @Override
    public final Object v(final int i, final yda obj) {
        // Kinds map as follows: 0 gives byte 1, 2 a gfa built from the default instance, 3 a new
        // message, 4 a ProtoWrapper, 5 the default instance and 6 the parser. Kind 1, and any
        // value not listed, reaches throw null, which raises NullPointerException.
        int classCount = StringConcatKt.dispatchKind(i);
        if (classCount == 0) {
            return (byte) 1;
        }
        if (classCount == 2) {
            final Object[] array = {"", "", "", "", ""};
            final ProtoConfigMessage2 defaultInstance = ProtoConfigMessage2.defaultInstance;
            return new gfa(defaultInstance, "", array);
        }
        if (classCount == 3) {
            return new ProtoConfigMessage2();
        }
        if (classCount == 4) {
            return new ProtoWrapper(ProtoConfigMessage2.defaultInstance);
        }
        if (classCount != 5) {
            if (classCount != 6) {
                throw null;
            }
            MessageParser parser = ProtoConfigMessage2.parser;
            // The field is volatile, so the unlocked first read sees a fully built parser. The
            // second read inside the lock keeps two threads that both saw null from each building
            // one.
            if (parser == null) {
                // 双重检查，延迟创建解析器
                synchronized (ProtoConfigMessage2.class) {
                    parser = ProtoConfigMessage2.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceParser(ProtoConfigMessage2.defaultInstance);
                        ProtoConfigMessage2.parser = parser;
                    }
                }
            }
            return parser;
        } else {
            return ProtoConfigMessage2.defaultInstance;
        }
    }

    static {
        // The default instance is created before it is passed to yda.t, and kinds 2, 4, 5 and 6 of
        // v all rely on class initialization having set it.
        defaultInstance = new ProtoConfigMessage2();
        yda.t(ProtoConfigMessage2.class, defaultInstance);
    }
}
