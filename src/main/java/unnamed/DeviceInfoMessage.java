/*
 * Message class. Each setter stores one field and sets that field's bit in the zza presence mask.
 * The two list fields are swapped for the result of p() when their a flag is false, and only then
 * added to. v() answers the message runtime's requests for initialization state, schema info, new
 * instances, builders, the default instance and a parser that is built once and shared.
 */
package unnamed;

public final class DeviceInfoMessage extends yda {
   private static final DeviceInfoMessage DEFAULT_INSTANCE;
   // Instance field names are resolved reflectively by the message schema
   private int zza;
   private long zzc;
   private int zzg;
   private long zzi;
   private long zzl;
   private long zzm;
   private int zzo;
   private int zzp;
   private fea zzb = ffa.e;
   private String zzd = "";
   private String zze = "";
   private String zzf = "";
   private String zzh = "";
   private String zzj = "";
   private String zzk = "";
   private cea zzn = zda.e;
   private static volatile cfa defaultInstanceParser;

   static {
      // Registers the default instance with yda under this class; newBuilder and v() both start
      // from it.
      yda.t(DeviceInfoMessage.class, DEFAULT_INSTANCE = new DeviceInfoMessage());
   }

   public static rw6 newBuilder() {
      return (rw6)DEFAULT_INSTANCE.q();
   }

   public final void addItem(dx6 item) {
      fea list = this.zzb;
      // When the list's a flag is false, it is replaced by the result of p(size + size) before the
      // add. For example, 3 items gives p(6), and the item goes into that new list.
      if (!((wca)list).a) {
         int size = list.size();
         this.zzb = list.p(size + size);
      }

      this.zzb.add(item);
   }

   public final void clearItems() {
      // Points the field back at the shared ffa.e list, the same value it starts with.
      this.zzb = ffa.e;
   }

   public final void setTimestamp(long value) {
      // Presence bits: 1 timestamp, 2 model, 4 serial, 8 version, 16 platform, 32 locale, 64
      // uptime, 128 carrier, 256 region, 512 start time, 1024 end time, 2048 type, 4096 state.
      this.zza |= 1;
      this.zzc = value;
   }

   public final void setModel(String value) {
      // getClass() throws NullPointerException for a null value before any bit or field changes;
      // the other String setters do the same.
      value.getClass();
      this.zza |= 2;
      this.zzd = value;
   }

   public final void setSerial(String value) {
      value.getClass();
      this.zza |= 4;
      this.zze = value;
   }

   public final void setVersion(String value) {
      value.getClass();
      this.zza |= 8;
      this.zzf = value;
   }

   public final void setLocale(String value) {
      value.getClass();
      this.zza |= 32;
      this.zzh = value;
   }

   public final void setUptime(long value) {
      this.zza |= 64;
      this.zzi = value;
   }

   public final void setCarrier(String value) {
      value.getClass();
      this.zza |= 128;
      this.zzj = value;
   }

   public final void setRegion(String value) {
      value.getClass();
      this.zza |= 256;
      this.zzk = value;
   }

   public final void setStartTime(long value) {
      this.zza |= 512;
      this.zzl = value;
   }

   public final void setEndTime(long value) {
      this.zza |= 1024;
      this.zzm = value;
   }

   public final void addAllCodes(cea values) {
      cea list = this.zzn;
      if (!((wca)list).a) {
         // Size comes from the zda's c field, and the same p(size + size) replacement as in
         // addItem applies.
         int size = ((zda)list).c;
         this.zzn = ((zda)list).p(size + size);
      }

      // Hands the incoming values and the current, possibly replaced, list to vca.e.
      vca.e(values, this.zzn);
   }

   public final void setPlatform(int value) {
      // Stores one less than the argument, so setPlatform(3) stores 2.
      this.zzg = value - 1;
      this.zza |= 16;
   }

   public final void setType(int value) {
      // Stores two less than the argument, so setType(5) stores 3.
      this.zzo = value - 2;
      this.zza |= 2048;
   }

   public final void setState(int value) {
      // The argument is not used; the stored value is 1 for any input.
      this.zzp = 1;
      this.zza |= 4096;
   }

   @Override
   public final Object v(int method, yda argument) {
      // rv4.y picks the case: 0 returns 1, 2 the schema info, 3 a new empty message, 4 an rw6
      // builder, 5 the default instance and 6 the parser. Any other case throws.
      switch (rv4.y(method)) {
         case 0:
            return (byte) 1;
         case 2:
            return new gfa(DEFAULT_INSTANCE, "", new Object[]{"", "", dx6.class, "", "", "", "", "", bx6.b, "", "", "", "", "", "", "", "", ""});
         case 3:
            return new DeviceInfoMessage();
         case 4:
            return new rw6(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked locking on the class with the volatile field, so only one xda parser
            // is created and then reused.
            cfa parser = defaultInstanceParser;
            if (parser == null) {
               synchronized(DeviceInfoMessage.class) {
                  parser = defaultInstanceParser;
                  if (parser == null) {
                     parser = new xda(DEFAULT_INSTANCE);
                     defaultInstanceParser = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }
}
