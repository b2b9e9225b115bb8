/*
 * Holds a single SessionStore, created with the holder and never reassigned.
 */
package unnamed;

public final class SessionHolder {
  public final SessionStore sessionStore = new SessionStore();
}
