/*
 * Holds a named resource with a lock object and a volatile instance slot. Only the name is kept
 * from the constructor, which rejects a null name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NamedResource {
    public volatile WrappedFlow instance;
    public final String name;
    public final Object lock;

    public NamedResource(String name, ResourceKey resourceKey, ProducerFunction producer, CoroutineScope2 scope) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.lock = new Object();
    }
}
