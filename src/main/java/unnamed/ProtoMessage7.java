/*
 * Protocol buffer lite message type whose default instance is registered at class load. Its
 * dispatch method answers the runtime's requests by operation code.
 */
package unnamed;

public final class ProtoMessage7 extends ProtoMessageBase {

  private static final ProtoMessage7 DEFAULT_INSTANCE = new ProtoMessage7();
  private int bitField;
  private Object valueObject;
  private int state = 0;
  private int intValueA;
  private int intValueB;
  private int intValueC;

  static {
    ProtoMessageBase.registerDefaultInstance(ProtoMessage7.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dispatch(int op) {
    // Codes are shifted down by one. Op 1 returns byte 1, op 3 the schema info, op 4 a new empty
    // message, op 5 a builder over the default instance and op 6 the default instance itself. Op 2
    // and any other value reach throw null, which raises a NullPointerException.
    switch (op - 1) {
      case 0: return (byte) 1;
      case 2: {
        Object[] objectsToWeave =
            new Object[] {
              "",
              "",
              "",
              "",
              "",
              EnumValueVerifier.INSTANCE,
              "",
              EnumCodeVerifier.INSTANCE,
              ValueInfo.class,
              ListInfo.class,
              MapInfo.class,
              FloatInfo.class,
              BoolInfo.class,
            };
        return new MessageInfo(DEFAULT_INSTANCE,
             "", objectsToWeave);
      }
      case 3: {
        return new ProtoMessage7();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
    }
    throw null;
  }
}
