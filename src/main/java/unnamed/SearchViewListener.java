package unnamed;

/** The search bar as the listener of its second condition row (the row casts it back). */
public interface SearchViewListener extends SearchHost {
}
