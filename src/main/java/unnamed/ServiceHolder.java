/*
 * Builds a set of shared ServiceHolder instances, each wrapping a key supplier in a KeyFetcher
 * chosen for the current runtime. Static fields are initialized in textual order, so the holder
 * made in the static block is built after storageHolder and before defaultHolder.
 */
package unnamed;

public final class ServiceHolder {
   public static final ServiceHolder rootHolder = new ServiceHolder(new ContextKey(26));
   public static final ServiceHolder cacheHolder = new ServiceHolder(new CacheKey(21));
   public static final ServiceHolder networkHolder = new ServiceHolder(new NetworkKey(8));
   public static final ServiceHolder storageHolder = new ServiceHolder(new StorageKey(11));

   static {
      // created but not stored
      new ServiceHolder(new ExtraKey(22));
   }

   public static final ServiceHolder defaultHolder = new ServiceHolder(new DefaultKey(5));
   public static final ServiceHolder fallbackHolder = new ServiceHolder(new FallbackKey(22));
   public final KeyFetcher delegate;

   public ServiceHolder(KeySupplier function0) {
      // picks the fetcher for the runtime: restricted mode, Android, or default
      KeyFetcher fetcher;
      // Restricted mode wins over the vendor check: when it is on, the restricted fetcher is used
      // even on Android.
      if (!SecurityMode.isRestricted()) {
         String vendor = System.getProperty("java.vendor");
         // Only the exact vendor string "The Android Project" selects the Android fetcher; any
         // other value, or null, gets the default one.
         if ("The Android Project".equals(vendor)) {
            fetcher = new AndroidKeyFetcher(function0, 7);
         } else {
            fetcher = new DefaultKeyFetcher(function0);
         }
      } else {
         fetcher = new RestrictedKeyFetcher(function0, 1);
      }

      this.delegate = fetcher;
   }
}
