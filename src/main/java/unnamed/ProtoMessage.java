/*
 * Holds a sub-message, two strings and an int mode, and each setter records presence by setting a
 * bit in bitField. A shared DEFAULT_INSTANCE is registered with yda in the static block and backs
 * newBuilder and the v dispatch method. v uses an operation kind from rv4.y to return a status
 * byte, a gfa built over the default, a new instance, a new zb9 builder, the default itself, or a
 * lazily created shared parser.
 */
package unnamed;

public final class ProtoMessage
        extends yda {
    /**
     * Created once in the static block; newBuilder and the builder and parser made in v all start
     * from it.
     */
    private static final ProtoMessage DEFAULT_INSTANCE;
    /**
     * Created lazily in v under a lock on the class. volatile ensures a thread that reads a
     * non-null parser sees it fully constructed.
     */
    private static volatile cfa parser;
    /**
     * Presence bits: setMode sets 1, setTitle sets 2, setSubMessage sets 8.
     */
    private int bitField;
    private yb9 subMessage;
    private String title;
    private String summary;
    private int mode;

    /**
     * Both strings start empty rather than null.
     */
    public ProtoMessage() {
        title = "";
        summary = "";
    }

    public static zb9 newBuilder() {
        return (zb9) DEFAULT_INSTANCE.q();
    }

    public final void setTitle(String title) {
        // getClass on a null argument throws NullPointerException before bitField or title are
        // changed.
        title.getClass();
        bitField |= 2;
        this.title = title;
    }

    public final void setSubMessage(yb9 subMessage) {
        this.subMessage = subMessage;
        bitField |= 8;
    }

    public final void setMode(int mode) {
        this.mode = mode;
        bitField |= 1;
    }

    @Override
    public final Object v(int method, yda message) {
        // Kind 0 returns byte 1, 2 a gfa, 3 a new message, 4 a builder, 5 the default and 6 the
        // parser. Any other kind reaches throw null, which throws NullPointerException.
        int kind = rv4.y(method);
        if (kind != 0) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            if (kind == 6) {
                                cfa instance = parser;
                                if (instance == null) {
                                    ProtoMessage defaultInstance = DEFAULT_INSTANCE;
                                    synchronized (ProtoMessage.class) {
                                        // Re-read inside the lock so two threads racing past the
                                        // first check create only one xda.
                                        instance = parser;
                                        if (instance == null) {
                                            instance = new xda(defaultInstance);
                                            parser = instance;
                                        }

                                        return instance;
                                    }
                                } else {
                                    return instance;
                                }
                            } else {
                                throw null;
                            }
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        return new zb9(DEFAULT_INSTANCE);
                    }
                } else {
                    return new ProtoMessage();
                }
            } else {
                return new gfa(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        v37.e,
                        "",
                        "",
                        ""
                });
            }
        } else {
            return (byte) 1;

        }
    }


    static {
        DEFAULT_INSTANCE = new ProtoMessage();
        // Registration runs after DEFAULT_INSTANCE is assigned, so yda never receives null.
        yda.t(ProtoMessage.class, DEFAULT_INSTANCE);
    }
}
