/*
 * Declares a lite protocol message whose default instance is registered when the class loads.
 * dynamicMethod answers the runtime's requests for schema info, new instances, builders, the
 * default instance and a lazily created parser.
 */
package unnamed;

public final class ConfigMessage3 extends LiteMessage {
   private static volatile MessageParser PARSER;
   private static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();
   private int bitField;
   private ProtoRecord innerConfig;
   private String name = "";
   private String title = "";
   private ProtoList2 itemList = ProtoLists.EMPTY;
   /**
    * secondList and thirdList start out as the same shared empty list that itemList holds.
    */
   private ProtoList2 secondList = itemList;
   private ProtoList2 thirdList = secondList;
   private int index = -1;
   private String description = "";

   static {
      LiteMessage.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, LiteMessage arg) {
      // methodOrdinal maps the request code to a case; ordinal 0 answers with the byte 1.
      switch (CommonUtils.methodOrdinal(method)) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", "", ConfigItem.class, "", ConfigExtra.class, "", "", "", ProtoRecord2.class, "", ""};
            ConfigMessage3 defaultInstance = DEFAULT_INSTANCE;
            return new SchemaInfo(defaultInstance, "", objects);
         case 3:
            return new ConfigMessage3();
         case 4:
            return new ConfigMessage3Builder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked locking on the volatile PARSER field creates the parser once, even
            // when several threads ask for it at the same time.
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized (ConfigMessage3.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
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
