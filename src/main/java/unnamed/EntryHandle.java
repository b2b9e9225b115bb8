package unnamed;

/** An entry of an EntryStore handed out with its store (ActionHandler kind 1). */
public final class EntryHandle {
    public final EntryStore store;
    public final StoreEntry entry;

    public EntryHandle(EntryStore store, StoreEntry entry) {
        this.store = store;
        this.entry = entry;
    }
}
