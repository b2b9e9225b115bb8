package unnamed;

/**
 * Message type whose dispatch answers numbered requests with a byte 1, a w5b built from the shared
 * default, a fresh instance, a builder or the default itself; the static block creates and
 * registers that default once per class load.
 */
public final class ProtoSettings extends ProtoMessageBase {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private UpdateRecord lastUpdate;
    private int count;
    private SourceConfig sourceConfig;

    public ProtoSettings() {
    }

    static {
        ProtoSettings pi = new ProtoSettings();
        DEFAULT_INSTANCE = pi;
        ProtoMessageBase.registerDefault(ProtoSettings.class, pi);
    }

    @Override
    public final Object dispatch(int method) {
        // Cases are offset by one, so request 1 returns byte 1 and requests 3 to 6 map to cases 2
        // to 5; request 2 and any other value reach throw null, which raises NullPointerException.
        switch (method - 1) {

            case 2: {
                Object[] objArr = new Object[]{"", "", ""};
                return new w5b(DEFAULT_INSTANCE, "", objArr);
            }

            case 3: {
                return new ProtoSettings();
            }

            case 4: {
                return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
            }

            case 5: {
                return DEFAULT_INSTANCE;
            }

            case 0: {
                return (byte) 1;
            }
        }
        throw null;
    }
}
