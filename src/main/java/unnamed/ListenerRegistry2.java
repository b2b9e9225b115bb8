/*
 * Bundles hash maps, hash sets and a WeakHashMap, all created empty at construction, plus a dirty
 * flag. The final fields fix which collections exist, while their contents stay open to change.
 * Entries in weakRefs can vanish once their keys are no longer strongly reachable.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class ListenerRegistry2 {
    public final HashMap stringMap;
    public final HashMap objectMap;
    public final HashMap byteMap;
    public final HashSet tags;
    public final HashSet ids;
    public final HashSet names;
    public final HashMap refs;
    public final WeakHashMap weakRefs;
    public boolean dirty;

    public ListenerRegistry2() {
        stringMap = new HashMap();
        objectMap = new HashMap();
        byteMap = new HashMap();
        tags = new HashSet();
        ids = new HashSet();
        names = new HashSet();
        refs = new HashMap();
        weakRefs = new WeakHashMap();
    }
}
