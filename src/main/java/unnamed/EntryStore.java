package unnamed;

/** A library's keyed entry store (a renamed internal ActionHandler kind 1 wraps entries of); nothing in the app creates one. */
public final class EntryStore {
}
