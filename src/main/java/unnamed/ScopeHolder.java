/*
 * Builds a space-separated scope string from ScopeEntry sets. The fixed set is joined once in the
 * constructor, and getScopesString appends a fresh snapshot of the registry's extra scopes on each
 * call.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ScopeHolder {

    public final String scopes;
    public final ScopeRegistry store;

    public ScopeHolder(Set set, ScopeRegistry registry) {
        scopes = joinScopes(set);
        store = registry;
    }

    /**
     * Each entry becomes namespace/name, joined by single spaces with none trailing. For example,
     * entries a/x and b/y give "a/x b/y", and an empty set gives "".
     */
    public static String joinScopes(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ScopeEntry entry = (ScopeEntry) it.next();
            sb.append(entry.namespace);
            sb.append('/');
            sb.append(entry.name);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getScopesString() {
        String str = scopes;
        ScopeRegistry registry = store;
        Set unmodifiableSet;
        // Copies the extra scopes while holding the set's own lock, so later registry changes do
        // not affect this call.
        synchronized ((HashSet) registry.extraScopes) {
            unmodifiableSet = Collections.unmodifiableSet(new LinkedHashSet((HashSet) registry.extraScopes));
        }
        // With no extra scopes, the base string is returned unchanged.
        if (unmodifiableSet.isEmpty()) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(' ');
        Set unmodifiableSet2;
        synchronized ((HashSet) registry.extraScopes) {
            unmodifiableSet2 = unmodifiableSet;
        }
        sb.append(joinScopes(unmodifiableSet2));
        return sb.toString();
    }
}
