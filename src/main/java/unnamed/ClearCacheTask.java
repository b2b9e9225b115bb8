/*
 * Empties a resource cache and releases each entry it held.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClearCacheTask extends Task {
   
   public final ResourceCache cache;

   public ClearCacheTask(ResourceCache cache) {
      this.cache = cache;
   }

   @Override
   public final void execute() {
      // Entries are copied before clearing, so release runs over a separate list and the map is
      // already empty.
      ArrayList pending = new ArrayList(this.cache.entries.values());
      this.cache.entries.clear();

      Iterator iterator = pending.iterator();
      while(iterator.hasNext()) {
         ((CacheEntry)iterator.next()).release();
      }

   }
}
