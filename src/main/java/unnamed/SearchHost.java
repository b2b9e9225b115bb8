package unnamed;

/** Who a search widget reports to: the search screen, or the search bar for its condition rows. */
public interface SearchHost {
}
