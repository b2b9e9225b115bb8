/*
 * Message class with three int fields. f() answers the message runtime's requests, chosen by
 * method - 1: initialization state, schema info, a new instance, an ar8 builder or the default
 * instance. Other codes throw.
 */
package unnamed;

public final class StatusMessage extends s2b {
   private static final StatusMessage DEFAULT_INSTANCE;
   // Instance field names are resolved reflectively by the message schema
   private int zzd;
   private int zze;
   private int zzf;

   static {
      // Registers the default instance with s2b under this class.
      s2b.l(StatusMessage.class, DEFAULT_INSTANCE = new StatusMessage());
   }

   @Override
   public final Object f(int method) {
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            return new w5b(DEFAULT_INSTANCE, "", new Object[]{"", "", m62.c, "", gq1.h});
         case 3:
            return new StatusMessage();
         case 4:
            return new ar8(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            throw null;
      }
   }
}
