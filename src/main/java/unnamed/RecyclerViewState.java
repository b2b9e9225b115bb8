package unnamed;

/** What a CustomRecyclerView shows: its loading view, or the list (or the empty view) once loaded. */
public enum RecyclerViewState {
    LOADING,
    LOADED
}
