package unnamed;

/** What the drawer's account list reports to the drawer. */
public interface NavigationListener {
}
