package unnamed;

/** The search screen as the listener of the recent searches list (its rows cast it back). */
public interface RecentSearchListener {
}
