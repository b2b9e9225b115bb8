/*
 * Reacts to shared-preference changes by notifying each matching watch. While holding the
 * registry's lock, it scans the registry's watches. A watch matches if its keysByFile maps this
 * listener's key to a set containing the changed key. Each match sends -1 and the current time to
 * its owner's change sink.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
   /**
    * Looked up in each watch's keysByFile, and not compared with the changed key itself.
    */
   public final String key;
   public final ListenerRegistry registry;

   public PrefChangeListener(ListenerRegistry registry, String key) {
      Objects.requireNonNull(registry);
      this.registry = registry;
      this.key = key;
   }


   @Override
   public final void  onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      ListenerRegistry lockedRegistry = registry;
   	// Locking the registry keeps the watch list from changing while it is scanned by index.
   	synchronized (lockedRegistry) {
         ArrayList arrayList = lockedRegistry.watches;
         int i = 0;
         int size = arrayList.size();
         while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            PreferenceWatch watch = (PreferenceWatch)obj;
            String str = this.key;
            ListenerRegistry owner = watch.registry;
            HashMap map = watch.keysByFile;
            owner.getClass();
            // Both conditions must hold: the watch knows this key, and its set contains the
            // changed preference key.
            if (map.containsKey(str) && ((Set)map.get(str)).contains(key)) {
               TimestampNotifier notifier = owner.notifier;
               ((Clock)notifier.clock).getClass();
               // The time is read separately for each matching watch, so several matches can get
               // slightly different timestamps.
               Long now = Long.valueOf((long)System.currentTimeMillis());
               ((ChangeSink)notifier.sink).onChanged(-1, now.longValue());
            }
         }
      }
   }
}
