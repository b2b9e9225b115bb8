package unnamed;

/** One entry of an EntryStore (renamed library internal). */
public final class StoreEntry {
}
