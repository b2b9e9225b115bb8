package unnamed;

/** Handles the drawer's menu actions for the screen that hosts it. */
public interface LeftMenuListener {
}
