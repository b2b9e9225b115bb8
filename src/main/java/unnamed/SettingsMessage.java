/*
 * Generated message type whose runtime operations all go through dynamicMethod, keyed by the index
 * that MethodKinds derives from the requested method. A single default instance is registered with
 * GeneratedMessage when the class loads, and it backs the parser, the builder and the schema info.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessage {
  private static volatile MessageParser PARSER;

  private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

  static {
    GeneratedMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
  }

  public SettingsMessage() {
    // 2 marks the initialized state as not yet computed; case 1 later overwrites it.
    memoizedIsInitialized = 2;
    items = ProtoArrayList.EMPTY;
    defaultValue = ByteString.EMPTY;
    // All three byte-string fields start out as the same empty value.
    pendingValue = defaultValue;
    extras = pendingValue;
  }

  // The runtime passes the operation as an index.
  @Override
  public final Object dynamicMethod(int method, GeneratedMessage arg) {
    switch (MethodKinds.indexOf(method)) {
      case 3:
        return new SettingsMessage();
      case 0:
        return memoizedIsInitialized;
      case 1:
        // Records 1 when an argument is passed and 0 when it is null.
        memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
        return null;
      case 4:
        return new CountingOutputStream(DEFAULT_INSTANCE);
      case 2:
        {
          Object[] objects = new Object[] {
            "",
            "",
            "",
            SettingsItem.class,
            "",
            "",
            "",
            ""
          };

          return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser parser = PARSER;
        // Double-checked locking on the volatile field creates at most one parser, even when first
        // calls run concurrently.
        if (parser == null) {
          synchronized (SettingsMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new LazyParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        // Any other index throws a NullPointerException.
        throw null;
    }
  }
  private int bits;
  private SettingsHeader header;
  private ProtoList items;

  private int flags;

  private ByteString defaultValue;
  private ByteString pendingValue;
  private ByteString extras;

  private byte memoizedIsInitialized;

}
