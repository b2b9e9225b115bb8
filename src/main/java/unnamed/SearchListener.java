package unnamed;

/** The search screen as the search bar's listener; a tap in the search field dims the list below. */
public interface SearchListener extends SearchHost {
    void showDim();
}
